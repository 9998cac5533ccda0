/*
 * Sealed outcome of a social login: tokens when login completes, a flow id for entering details or
 * an email, an email for account recovery, or an error.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class SocialLoginState {

    data class CompleteLogin(
        val accessToken: String,
        val refreshToken: String,
    ) : SocialLoginState()

    data class EnterDetails(
        val flowId: String,
    ) : SocialLoginState()

    data class EnterEmail(
        val flowId: String,
    ) : SocialLoginState()

    data class RecoverAccount(
        val email: String,
    ) : SocialLoginState()

    data class Failure(
        val error: Throwable,
    ) : SocialLoginState()
}
