/*
 * Describes the loaded remote configuration: service endpoints, web page URLs, subscription ids,
 * paywall and ad settings, event logger setup, feature switches, genres and the upgrade policy.
 */
package net.solbeno.config.api

import net.solbeno.config.api.ads.AdConfig
import net.solbeno.config.api.paywall.ConfigPaywallType
import net.solbeno.config.api.paywall.PaywallConfig
import net.solbeno.models.service.Genre
import net.solbeno.models.service.episode.ConsumptionMode

interface ConfigData {
    val appVersionCode: Int
    val authEndpoint: String
    val termsOfServiceUrl: String
    val billingEndpoint: String
    val configRefresh: Long
    val episodesEndpoint: String
    val logsinkUrl: String
    val nativeSubscriptionIds: List<String>
    val landingPageIds: LandingPageIds
    val allSubscriptionIds: List<String>
    /**
     * Nullable, keyed by paywall type; a missing type has no entry.
     */
    val paywallConfig: Map<ConfigPaywallType, PaywallConfig>?
    val eventLoggers: List<EventLoggerConfig>
    val landingEndpoint: String
    val debug: Map<String, String>
    val genres: List<Genre>
    val enabled: Boolean
    val accountManagementUrl: String
    val rewardsEndpoint: String
    /**
     * Maps a feature name to whether it is on.
     */
    val features: Map<String, Boolean>
    val passwordResetUrl: String
    val osApiVersion: Int
    val pushRegistrationEndpoint: String
    val defaultTextConsumptionMode: ConsumptionMode?
    val country: String
    val shortzEndpoint: String
    val storiesEndpoint: String
    val privacyPolicyUrl: String
    val acceptTos: String
    val marketingEndpoint: String
    val lastModified: Long
    val personalDataManagementUrl: String
    /**
     * One of NONE, WEB or STORE.
     */
    val forceUpgrade: ForceUpgradeType
    val authV2Endpoint: String
    val showInterestsPicker: Boolean
    /**
     * Nullable, unlike most fields here.
     */
    val adConfig: AdConfig?
    val modulesEndpoint: String
    /**
     * Sent as the Experiment-ID header by the experiment interceptor; an empty value leaves
     * requests without that header.
     */
    val experimentId: String
}
