package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonClass

/**
 * ```
 * {
 *   "reason": "string",
 *   "email": "string"
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
data class SocialLoginReasonErrorResponse(
    val reason: String,
    val email: String?,
)
