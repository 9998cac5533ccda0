/*
 * Holds login credentials, with email read and written under the JSON key username and password
 * kept under its own name.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithEmailRequest(
        @Json(name = "username")
        val email: String,
        val password: String
)
