/*
 * Request body carrying the username and marketing consent flag to update.
 */
package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateUserDetailsRequest(
    val username: String,
    val marketingConsent: Boolean
)
