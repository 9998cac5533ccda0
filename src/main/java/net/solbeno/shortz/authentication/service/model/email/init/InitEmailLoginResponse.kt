/*
 * Carries the flow id that is returned when an email login starts.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitEmailLoginResponse(
  val flowId: String,
)
