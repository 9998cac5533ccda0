/*
 * Holds the access and refresh token strings, both of which are required when read from JSON.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithEmailResponse(
        val accessToken: String,
        val refreshToken: String
)
