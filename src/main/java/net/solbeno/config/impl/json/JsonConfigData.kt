/*
 * Holds the app's remote configuration as parsed from JSON and exposes it through the ConfigData
 * interface, so callers read values without depending on this JSON type. Moshi's generated adapter
 * maps each JSON key to its property. Missing optional keys fall back to the constructor defaults:
 * empty strings, empty lists or maps, false, zero, null, or an empty JsonLandingPageIds.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.solbeno.config.api.ConfigData
import net.solbeno.config.api.ForceUpgradeType
import net.solbeno.config.api.paywall.ConfigPaywallType
import net.solbeno.models.service.Genre
import net.solbeno.models.service.episode.ConsumptionMode

@JsonClass(generateAdapter = true)
data class JsonConfigData(
    @Json(name = "experimentId") override val experimentId: String = "",
    @Json(name = "enabled") override val enabled: Boolean,
    @Json(name = "shortzEndpoint") override val shortzEndpoint: String,
    @Json(name = "authEndpoint") override val authEndpoint: String,
    @Json(name = "rewardsEndpoint") override val rewardsEndpoint: String,
    @Json(name = "authV2Endpoint") override val authV2Endpoint: String,
    @Json(name = "pushRegistrationEndpoint") override val pushRegistrationEndpoint: String,
    @Json(name = "landingEndpoint") override val landingEndpoint: String,
    @Json(name = "storiesEndpoint") override val storiesEndpoint: String,
    @Json(name = "episodesEndpoint") override val episodesEndpoint: String,
    @Json(name = "modulesEndpoint") override val modulesEndpoint: String,
    @Json(name = "forceUpgrade") override val forceUpgrade: ForceUpgradeType,
    @Json(name = "billingEndpoint") override val billingEndpoint: String,
    @Json(name = "acceptTos") override val acceptTos: String,
    @Json(name = "marketingEndpoint") override val marketingEndpoint: String = "",
    @Json(name = "termsOfServiceUrl") override val termsOfServiceUrl: String,
    @Json(name = "privacyPolicyUrl") override val privacyPolicyUrl: String,
    @Json(name = "personalDataManagementUrl") override val personalDataManagementUrl: String,
    @Json(name = "accountManagementUrl") override val accountManagementUrl: String = "",
    @Json(name = "passwordResetUrl") override val passwordResetUrl: String = "",
    @Json(name = "showInterestsPicker") override val showInterestsPicker: Boolean = false,
    @Json(name = "configRefresh") override val configRefresh: Long,
    @Json(name = "genres") override val genres: List<Genre>,
    @Json(name = "subscriptionIds") override val nativeSubscriptionIds: List<String>,
    @Json(name = "allSubscriptionIds") override val allSubscriptionIds: List<String> = emptyList(),
    @Json(name = "logsinkUrl") override val logsinkUrl: String = "",
    @Json(name = "eventLoggerConfigurations") override val eventLoggers: List<JsonEventLoggerConfig> = emptyList(),
    @Json(name = "featureFlags") override val features: Map<String, Boolean> = emptyMap(),
    @Json(name = "debug") override val debug: Map<String, String> = emptyMap(),
    @Json(name = "country") override val country: String,
    @Json(name = "adConfig") override val adConfig: JsonAdConfig? = null,
    @Json(name = "paywallConfig") override val paywallConfig: Map<ConfigPaywallType, JsonPaywallConfig>? = null,
    @Json(name = "landingPageIds") override val landingPageIds: JsonLandingPageIds = JsonLandingPageIds(),
    @Json(name = "defaultTextConsumptionMode") override val defaultTextConsumptionMode: ConsumptionMode? = null,
    override val appVersionCode: Int = 0,
    override val lastModified: Long = 0,
    override val osApiVersion: Int = 0
) : ConfigData
