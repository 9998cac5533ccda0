/*
 * Pairs a verification code with a flow ID for password-reset verification.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VerifyPasswordResetRequest(
  public val verificationCode: String,
  public val flowId: String
)
