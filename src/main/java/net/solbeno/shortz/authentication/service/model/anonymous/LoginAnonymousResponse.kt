/*
 * Holds the access and refresh token pair returned by anonymous login.
 */
package net.solbeno.shortz.authentication.service.model.anonymous

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginAnonymousResponse(
        val accessToken: String,
        val refreshToken: String
)
