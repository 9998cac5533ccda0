/*
 * Response holding one required, non-null string, restoreId, read and written through Moshi.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitRecoverAccountResponse(
    val restoreId: String
)
