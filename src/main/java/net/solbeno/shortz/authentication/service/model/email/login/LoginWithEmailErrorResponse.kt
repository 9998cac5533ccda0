/*
 * Holds a required reason string and an optional email, which Moshi reads and writes through
 * LoginWithEmailErrorResponseJsonAdapter.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithEmailErrorResponse(
        val reason: String,
        val email: String?
)
