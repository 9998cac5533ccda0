/*
 * Wraps an access token and renders it as a Bearer-scheme header value.
 */
package net.solbeno.shortz.authentication.model.tokens

data class BearerToken(private val token: String) : HeaderToken() {
    /**
     * The access token goes after the "Bearer" scheme word and one space.
     */
    override fun withHeader(): String = "Bearer $token"
}
