/*
 * Sealed result of a token refresh, holding either the new access and refresh token pair or the
 * error that stopped it.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class RefreshTokenState {

    data class Success(
        val accessToken: String,
        val refreshToken: String,
        val isAnonymous: Boolean = false,
    ) : RefreshTokenState()

    data class Failure(
        val error: Throwable,
    ) : RefreshTokenState()
}
