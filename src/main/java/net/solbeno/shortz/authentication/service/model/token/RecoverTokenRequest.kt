/*
 * JSON body with a single token field, handled by a Moshi-generated adapter.
 */
package net.solbeno.shortz.authentication.service.model.token

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecoverTokenRequest(val token: String)
