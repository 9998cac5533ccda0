/*
 * Sealed result of an anonymous login: either a token pair on success or the error.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class AnonymousLoginState {
    data class CompleteLogin(
        val accessToken: String,
        val refreshToken: String,
    ) : AnonymousLoginState()

    data class Failure(
        val error: Throwable,
    ) : AnonymousLoginState()
}
