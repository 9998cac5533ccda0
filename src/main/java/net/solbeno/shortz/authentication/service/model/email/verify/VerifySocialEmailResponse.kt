/*
 * Holds two required, non-null token strings, accessToken and refreshToken.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifySocialEmailResponse(
    val accessToken: String,
    val refreshToken: String
)
