/*
 * Holds the access and refresh token strings of a password-reset verification response.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VerifyPasswordResetResponse(
  public val accessToken: String,
  public val refreshToken: String
)
