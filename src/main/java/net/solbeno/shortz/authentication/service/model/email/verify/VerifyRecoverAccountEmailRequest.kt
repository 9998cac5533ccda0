/*
 * Holds the verification code and restore id, both required non-null strings.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyRecoverAccountEmailRequest(
    val verificationCode: String,
    val restoreId: String
)
