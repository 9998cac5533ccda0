/*
 * Declares a synchronous permission check and two requests that each answer asynchronously through
 * a Boolean Single.
 */
package net.solbeno.ui.core.permissions

import io.reactivex.rxjava3.core.Single

interface RxPermissions {
    fun checkPermission(permission: String): Boolean
    fun ensurePermission(permission: String, requestCode: Int): Single<Boolean>
    fun ensureWriteSettingsPermission(): Single<Boolean>
}
