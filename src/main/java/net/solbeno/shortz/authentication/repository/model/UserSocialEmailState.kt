/*
 * Sealed result that yields a flowId for email verification or a Throwable.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class UserSocialEmailState {

    data class VerifyEmail(val flowId: String) : UserSocialEmailState()

    data class Failure(val error: Throwable) : UserSocialEmailState()
}
