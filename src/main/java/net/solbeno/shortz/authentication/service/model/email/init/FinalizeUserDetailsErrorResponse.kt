/*
 * Holds the single required reason string from a finalize-user-details error body.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalizeUserDetailsErrorResponse(
  val reason: String,
)
