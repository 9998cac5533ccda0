/*
 * Closed set of profile view states: loading, or age, gender and interests with or without a
 * connected account.
 */
package net.solbeno.shortz.profile.features.user.model

sealed class UserProfileState {
    object Loading : UserProfileState()

    data class NoProfile(
        val age: String,
        val gender: String,
        val interests: String,
    ) : UserProfileState()

    /**
     * imageUrl is nullable, so a connected profile may lack an image.
     */
    data class ProfileConnected(
        val imageUrl: String?,
        val username: String,
        val age: String,
        val gender: String,
        val interests: String,
    ) : UserProfileState()
}
