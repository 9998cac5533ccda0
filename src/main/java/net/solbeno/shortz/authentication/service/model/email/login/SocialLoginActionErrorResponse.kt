package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonClass

/**
 * ```
 * {
 *   "flowId": "string",
 *   "nextAction": "string"
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
data class SocialLoginActionErrorResponse(
    val flowId: String?,
    val nextAction: String,
)
