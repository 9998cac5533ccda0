/*
 * Declares a callback that receives the Application instance at setup.
 */
package net.solbeno.config.api

import android.app.Application

interface AppHook {
    fun invoke(app: Application)
}
