/*
 * Renders a wrapped token string as a header value behind a fixed prefix.
 */
package net.solbeno.shortz.authentication.model.tokens

data class ClientToken(private val token: String) : HeaderToken() {
    override fun withHeader(): String = "SOLBENO_CLIENT_JWT $token"
}
