/*
 * Holds the user-details payload, including login state, linked social accounts, grants and a
 * nested profile. The top-level username and avatarImageUrl are deprecated in favour of the same
 * values in personalProfile.
 */
package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UserDetailsResponse(
    val id: Long,
    val hasPassword: Boolean,
    val socialAccounts: Set<String>,
    val birthday: Long?,
    @Deprecated(message = "Rely on personalProfile instead")
    val username: String,
    val email: String?,
    @Deprecated(message = "Rely on personalProfile instead")
    val avatarImageUrl: String?,
    val marketingConsent: Boolean,
    val grants: Set<String>,
    val personalProfile: PersonalProfile
) {
    /**
     * Carries its own adapter annotation so the personalProfile field can be read and written as a
     * nested JSON object.
     */
    @JsonClass(generateAdapter = true)
    data class PersonalProfile(
        val id: String,
        val username: String,
        val avatarImageUrl: String?
    )
}
