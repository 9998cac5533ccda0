/*
 * Carries the required email and an optional flow id that start an email login.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitEmailLoginRequest(
  val email: String,
  val flowId: String?,
)
