/*
 * Request body carrying one refresh token, mapped to JSON by Moshi.
 */
package net.solbeno.shortz.authentication.service.model.token

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(val refreshToken: String)
