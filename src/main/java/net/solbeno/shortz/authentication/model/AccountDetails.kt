package net.solbeno.shortz.authentication.model

import org.threeten.bp.LocalDate

/**
 * Contains information about an account.
 *
 * @param userId The ID of the user account.
 * @param username The username of the user account.
 * @param email The email of the user account, if any.
 * @param avatarImageUrl Public URL of an avatar image provided by the user.
 * @param hasPassword Indicates if the account has a password.
 * @param birthday The date of birth of the user.
 * @param marketingConsent Indicates if the user has given consent for
 * marketing communication such as emails.
 * @param grants A set of grants attached to the account.
 */
data class AccountDetails(
    val userId: Long,
    @Deprecated("Use personalProfile instead")
    val username: String,
    val email: String?,
    @Deprecated("Use personalProfile instead")
    val avatarImageUrl: String?,
    val hasPassword: Boolean,
    val birthday: LocalDate?,
    val marketingConsent: Boolean,
    val grants: Set<String>,
    val personalProfile: PersonalProfile,
) {

    /**
     * Profile that replaces the deprecated top-level username and avatarImageUrl; new code should
     * read these fields instead. The avatar URL may be null when the user has not provided an
     * image. Its id is a String, separate from the numeric userId.
     */
    data class PersonalProfile(
        val id: String,
        val username: String,
        val avatarImageUrl: String?,
    )
}
