/*
 * Holds the access and refresh tokens returned by a Google login.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithGoogleResponse(val accessToken: String, val refreshToken: String)
