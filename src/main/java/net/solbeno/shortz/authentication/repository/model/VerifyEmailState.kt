/*
 * Sealed outcomes of email verification: a flowId, a recovery email or a token pair, or one of two
 * failures.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class VerifyEmailState {

    data class EnterDetails(val flowId: String) : VerifyEmailState()

    data class Failure(val error: Throwable) : VerifyEmailState()

    data class RecoverAccount(val email: String) : VerifyEmailState()

    data class CompleteLogin(val accessToken: String, val refreshToken: String) : VerifyEmailState()

    /**
     * Singleton; unlike Failure, it carries no Throwable.
     */
    object InvalidCodeFailure : VerifyEmailState()
}
