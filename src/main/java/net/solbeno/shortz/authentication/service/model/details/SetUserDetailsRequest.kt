package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonClass

/**
 * password is the only nullable field; the two Booleans have no defaults, so both must be sent.
 */
@JsonClass(generateAdapter = true)
internal data class SetUserDetailsRequest(
    val flowId: String,
    val username: String,
    val password: String?,
    val termsOfService: Boolean,
    val marketingConsent: Boolean,
)
