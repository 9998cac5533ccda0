/*
 * Describes the campaign variant served to a user, including its webview target, its per-event
 * trigger settings and a nullable default setting. Moshi generates its adapter. Several Kotlin
 * property names differ from their JSON keys. externalType is held as a plain String rather than
 * ExternalType, and non-null properties must be present in the JSON.
 */
package net.solbeno.marketing.campaign.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariantForUser(
    @Json(name = "campaignId")
    val campaignId: String,
    @Json(name = "variantId")
    val variantId: String,
    @Json(name = "revision")
    val revision: String,
    @Json(name = "campaignType")
    val campaignType: String,
    @Json(name = "externalId")
    val externalId: String?,
    @Json(name = "externalType")
    val externalType: String?,
    @Json(name = "webviewUrl")
    val webViewUrl: String,
    @Json(name = "webviewValues")
    val webViewValues: Map<String, String>,
    @Json(name = "eventTriggerSettings")
    val eventTriggerSettings: Map<String, EventTriggerSetting>,
    @Json(name = "defaultEventTriggerSettings")
    val defaultTriggerSettings: EventTriggerSetting?,
    @Json(name = "tags")
    val tags: Set<String>?
)
