/*
 * Logged in carries the auth tokens; logged out carries nothing.
 */
package net.solbeno.shortz.authentication.model

sealed class LoginState {
    data class LoggedIn(
        val tokens: AuthTokens,
    ) : LoginState()

    object LoggedOut : LoginState()
}
