/*
 * Error body with a required reason string and an email that may be null.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyEmailErrorResponse(
    val reason: String,
    val email: String?
)
