/*
 * Pairs a verification code with a flow ID in one immutable value.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VerifyEmailRequest(
  public val verificationCode: String,
  public val flowId: String
)
