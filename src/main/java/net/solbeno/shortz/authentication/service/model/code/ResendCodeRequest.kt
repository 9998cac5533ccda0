/*
 * Request body carrying the flow identifier whose code should be resent.
 */
package net.solbeno.shortz.authentication.service.model.code

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ResendCodeRequest(
    val flowId: String,
)
