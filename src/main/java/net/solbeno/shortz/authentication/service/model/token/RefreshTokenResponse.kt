/*
 * Pair of tokens returned by a refresh, both required and non-null.
 */
package net.solbeno.shortz.authentication.service.model.token

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    val accessToken: String,
    val refreshToken: String,
)
