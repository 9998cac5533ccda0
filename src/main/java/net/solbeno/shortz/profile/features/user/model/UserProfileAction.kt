/*
 * Closed set of profile actions, so a when over them can be exhaustive.
 */
package net.solbeno.shortz.profile.features.user.model

import java.io.File

sealed class UserProfileAction {
    object ManageAccount : UserProfileAction()
    object ConnectAccount : UserProfileAction()
    object LogOut : UserProfileAction()
    /**
     * The only action carrying data: the chosen image file.
     */
    data class UpdateAvatar(val file: File) : UserProfileAction()
}
