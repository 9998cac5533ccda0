/*
 * Holds an optional flow id and an optional next action from an error body.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitEmailLoginErrorResponse(
  val flowId: String?,
  val nextAction: String?,
)
