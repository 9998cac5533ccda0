/*
 * Pairs one runtime permission name with the request code that identifies its result.
 */
package net.solbeno.ui.core.permissions

data class RuntimePermissionRequest(
    val permission: String,
    val requestCode: Int,
)
