/*
 * Either the email with a nullable avatar URL, or the error that prevented loading the
 * registration details.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class RegistrationDetailsState {
    data class Available(
        val email: String,
        val avatarImageUrl: String?,
    ) : RegistrationDetailsState()

    data class Failure(
        val error: Throwable,
    ) : RegistrationDetailsState()
}
