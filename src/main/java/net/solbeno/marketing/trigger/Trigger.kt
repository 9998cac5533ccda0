/*
 * Moshi-generated JSON model of a campaign trigger, with delays and caps in seconds. Nullable
 * fields read as null when absent. Every non-null field must be present in the JSON, or the
 * generated adapter throws.
 */
package net.solbeno.marketing.trigger

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trigger(
    val event: String,
    val campaignId: String,
    val variantId: String,
    val revision: String,
    val campaignType: String,
    val externalId: String,
    val externalType: String,
    val baseRequestUrl: String,
    val initialDelaySeconds: Long,
    val frequencyCapSeconds: Long,
    val maxImpressions: Int?,
    val defaultDelaySetting: Boolean?,
    val defaultFrequencySetting: Boolean?,
    val defaultImpressionsSetting: Boolean?,
    val placeholders: Map<String, String>,
    val tags: Set<String>
)
