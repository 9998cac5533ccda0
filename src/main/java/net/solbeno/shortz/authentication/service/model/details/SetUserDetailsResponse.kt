/*
 * Immutable pair of access and refresh tokens read from a JSON response.
 */
package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SetUserDetailsResponse(
    val accessToken: String,
    val refreshToken: String
)
