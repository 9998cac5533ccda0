/*
 * Carries the single flow ID of an email verification response.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VerifyEmailResponse(
  public val flowId: String
)
