/*
 * Holds the access and refresh tokens returned by a Facebook login.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithFacebookResponse(val accessToken: String, val refreshToken: String)
