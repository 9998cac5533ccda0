/*
 * Holds a verification code and flow id, both required non-null strings.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifySocialEmailRequest(
    val verificationCode: String,
    val flowId: String
)
