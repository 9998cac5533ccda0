/*
 * Holds the access and refresh tokens, both required non-null strings.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyRecoverAccountResponse(
    val accessToken: String,
    val refreshToken: String
)
