/*
 * Holds an access and refresh token pair.
 */
package net.solbeno.shortz.authentication.model

import com.auth0.android.jwt.JWT

data class AuthTokens(
    val accessToken: String,
    val refreshToken: String,
) {
    companion object {
        const val JWT_TYPE = "type"
        const val TYPE_SOLBENO = "SOLBENO"
        const val TYPE_ANONYMOUS = "ANONYMOUS"

        /**
         * Decodes the token as a JWT; true only when its type claim equals SOLBENO.
         */
        fun isTokenSolbeno(refreshToken: String) =
            JWT(refreshToken).getClaim(JWT_TYPE).asString() == TYPE_SOLBENO
    }
}
