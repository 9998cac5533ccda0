/*
 * Campaign config reply: the variants assigned to the user, read by Moshi.
 */
package net.solbeno.marketing.campaign.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigResponse(
    @Json(name = "variants")
    val variants: List<VariantForUser>
)
