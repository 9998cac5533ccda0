/*
 * JSON body with a single email field, handled by a Moshi-generated adapter.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitRecoverAccountRequest(
    val email: String
)
