/*
 * Sealed outcome of an email login: a token pair, an email whose account needs recovery, an error,
 * or an unauthorized result that carries no data.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class EmailLoginState {
    data class CompleteLogin(
        val accessToken: String,
        val refreshToken: String,
    ) : EmailLoginState()

    data class RecoverAccount(
        val email: String,
    ) : EmailLoginState()

    data class Failure(
        val error: Throwable,
    ) : EmailLoginState()

    object Unauthorized : EmailLoginState()
}
