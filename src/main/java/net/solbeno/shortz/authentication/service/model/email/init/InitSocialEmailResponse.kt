/*
 * Response carrying a single required, non-null string, flowId.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitSocialEmailResponse(
    val flowId: String
)
