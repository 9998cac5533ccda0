/*
 * Holds the single ID token sent to log in with Google.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithGoogleRequest(val idToken: String)
