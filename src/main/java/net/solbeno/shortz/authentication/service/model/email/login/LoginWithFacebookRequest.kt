/*
 * Holds the single access token sent to log in with Facebook.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithFacebookRequest(val accessToken: String)
