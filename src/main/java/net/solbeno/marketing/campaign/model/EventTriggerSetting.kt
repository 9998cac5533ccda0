/*
 * Holds optional trigger timing and impression limits for an event; every field is nullable, so
 * JSON may omit any.
 */
package net.solbeno.marketing.campaign.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTriggerSetting(
    @Json(name = "initialDelaySeconds")
    val initialDelaySeconds: Long?,
    @Json(name = "frequencyCapSeconds")
    val frequencyCapSeconds: Long?,
    @Json(name = "maxImpressions")
    val maxImpressions: Int?
)
