/*
 * Closed set of system-settings requests; only write-settings exists.
 */
package net.solbeno.ui.core.permissions

sealed class SystemPermissionRequest {
    object WriteSettingsRequest : SystemPermissionRequest()
}
