/*
 * Closed set of view effects: navigation by arguments or back, an avatar-updated message, or an
 * error.
 */
package net.solbeno.shortz.profile.features.user.model

import net.solbeno.nav.api.NavArguments

sealed class UserProfileViewEffect {
    data class Navigate(val args: NavArguments) : UserProfileViewEffect()
    object NavigateBack : UserProfileViewEffect()
    object ShowAvatarUpdatedMessage : UserProfileViewEffect()
    /**
     * Carries the Throwable itself.
     */
    data class ShowError(val error: Throwable) : UserProfileViewEffect()
}
