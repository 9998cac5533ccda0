/*
 * Request pairing an email with a flowId, both required non-null strings.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitSocialEmailRequest(
    val email: String,
    val flowId: String
)
