/*
 * Registration details response with a required email and an optional avatar image URL.
 */
package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetRegistrationDetailsResponse(
    val email: String,
    val avatarImageUrl: String?,
)
