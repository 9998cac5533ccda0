// Part of the backend stand-in (see BackendServer.kt).
package stubs.backend

import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

/**
 * The remote config (POST app-config/v1/app-configs/shortz/android), the events sink of the
 * `solbeno` event logger (POST logsink/events?build=) and the connection-problem page.
 */
class ConfigArea(private val server: BackendServer) {

    /** Switches a test may change; each config request reads them anew. */
    @Volatile var enabled = true
    /** When set, the config endpoint answers with this HTTP status and no config. */
    @Volatile var failStatus: Int? = null
    /** NONE, WEB or STORE. */
    @Volatile var forceUpgrade = "NONE"
    /** The hash of the current terms of service; the app stores it once they are accepted. */
    @Volatile var acceptTos = "tos-2024-05"
    @Volatile var configRefreshSeconds = 3600L
    val features: MutableMap<String, Boolean> = Collections.synchronizedMap(
        mutableMapOf(
            "marketingAutomationEnabled" to true,
            "amplitudeEnabled" to false,
            "imagePreviewRestrictionsEnabled" to true,
            "inAppReviewEnabled" to true,
        )
    )
    /** Top-level config keys replaced as given (any key of the config JSON). */
    val overrides: MutableMap<String, Any?> = Collections.synchronizedMap(mutableMapOf())

    /** How many of the next posts to the events sink it answers 503 (unavailable), taking none. */
    val sinkFailures = AtomicInteger()

    /** The events the app's solbeno logger posted, each as its JSON object. */
    val events = CopyOnWriteArrayList<Map<String, Any?>>()

    fun eventNames(): List<String> = events.map { it["event"].toString() }

    /** Puts the switches back as they start and forgets the events received. */
    fun reset() {
        enabled = true
        failStatus = null
        forceUpgrade = "NONE"
        acceptTos = "tos-2024-05"
        configRefreshSeconds = 3600L
        overrides.clear()
        sinkFailures.set(0)
        events.clear()
    }

    init {
        server.on("POST", "/app-config/v1/app-configs/shortz/android") { call ->
            failStatus?.let { fail(it, mapOf("error" to "config unavailable")) }
                ?: Json.reply(configFor(call.json()))
        }
        server.on("POST", "/logsink/events") { call ->
            @Suppress("UNCHECKED_CAST")
            val received = call.json()["events"] as? List<Map<String, Any?>>
            if (received == null || call.query("build") == null) {
                fail(400, mapOf("error" to "expected {\"events\":[...]} and ?build="))
            } else if (sinkFailures.getAndUpdate { maxOf(0, it - 1) } > 0) {
                fail(503, mapOf("error" to "events sink unavailable"))
            } else {
                events += received
                Json.reply(mapOf("received" to received.size))
            }
        }
        // The app shows its own message whatever this says.
        server.on("GET", "/connprob") { Json.reply("The service can't be reached right now.") }
    }

    private fun configFor(request: Map<String, Any?>): Map<String, Any?> {
        val base = server.baseUrl
        val zid = request["zid"] as? String ?: ""
        val experiment = request["override_experiment"] as? String
            ?: "shortz-${if (abs(zid.hashCode()) % 2 == 0) "a" else "b"}"
        val config = mutableMapOf<String, Any?>(
            "experimentId" to experiment,
            "enabled" to enabled,
            "shortzEndpoint" to "${base}shortz/",
            "authEndpoint" to "${base}auth/",
            "authV2Endpoint" to "${base}auth/",
            "rewardsEndpoint" to "${base}rewards/",
            "pushRegistrationEndpoint" to "${base}push/",
            "landingEndpoint" to "${base}landing/",
            "storiesEndpoint" to "${base}stories/",
            "episodesEndpoint" to "${base}episodes/",
            "modulesEndpoint" to "${base}modules/",
            "billingEndpoint" to "${base}billing/",
            "marketingEndpoint" to "${base}marketing",
            "forceUpgrade" to forceUpgrade,
            "acceptTos" to acceptTos,
            "termsOfServiceUrl" to "${base}pages/terms",
            "privacyPolicyUrl" to "${base}pages/privacy",
            "personalDataManagementUrl" to "${base}pages/personal-data",
            "accountManagementUrl" to "${base}pages/account",
            "passwordResetUrl" to "${base}pages/password-reset",
            "showInterestsPicker" to true,
            "configRefresh" to configRefreshSeconds,
            "genres" to GENRES.map { (id, label) -> mapOf("id" to id, "label" to label) },
            "subscriptionIds" to NATIVE_SKUS,
            "allSubscriptionIds" to NATIVE_SKUS,
            "logsinkUrl" to "${base}logsink/",
            "eventLoggerConfigurations" to listOf(
                mapOf(
                    "backend" to "solbeno",
                    "disabled" to false,
                    "eventFilter" to mapOf("action" to "blacklist", "names" to emptyList<String>()),
                    "propertyFilter" to mapOf("action" to "blacklist", "names" to emptyList<String>()),
                )
            ),
            "featureFlags" to HashMap(features),
            "debug" to mapOf(
                "server" to base,
                "zid" to zid,
                "experiment" to experiment,
                "appVersion" to (request["appVersion"] as? String).orEmpty(),
                "locale" to (request["locale"] as? String).orEmpty(),
                "loggedIn" to request["loggedIn"].toString(),
                "tosUpToDate" to (request["tosAccepted"] == acceptTos).toString(),
            ),
            "country" to "US",
            "adConfig" to mapOf(
                "adUnitConfigs" to listOf(
                    adUnit("rewarded-episode", "REWARDED_VIDEO", "UNLOCK_EPISODE"),
                    adUnit("rewarded-image", "REWARDED_VIDEO", "UNLOCK_IMAGE"),
                    adUnit("banner", "BANNER", null),
                    adUnit("interstitial", "INTERSTITIAL", null),
                )
            ),
            "paywallConfig" to mapOf(
                "ONBOARDING" to paywall("Read every story", withAd = false),
                "UNLOCK_CHAPTER" to paywall("Unlock this episode", withAd = true),
                "VIEW_IMAGE" to paywall("See this image", withAd = true),
            ),
            // The checked-in adapter reads "default"; the model's annotation names "landingPageId".
            "landingPageIds" to mapOf(
                "default" to "home", "landingPageId" to "home", "male" to "home-male", "female" to "home-female",
            ),
            "defaultTextConsumptionMode" to "CHAT",
        )
        // The app stamps its own versions on the stored config; this echoes the request's.
        (request["osApiVersion"] as? String)?.toIntOrNull()?.let { config["osApiVersion"] = it }
        config.putAll(overrides)
        return config
    }

    private fun adUnit(id: String, type: String, trigger: String?) =
        mapOf("id" to id, "type" to type, "provider" to "MOPUB", "trigger" to trigger)

    private fun paywall(title: String, withAd: Boolean) = mapOf(
        "title" to title,
        "subtitle" to "Shortz Unlimited",
        "description" to "Cancel any time.",
        "descriptions" to listOf("Every episode of every story", "New stories every week", "No ads"),
        "headerButton" to null,
        "buttons" to listOfNotNull(
            button("SUBSCRIPTION", "FILLED", "Start for \${skuIntroPrice}", mapOf("sku" to NATIVE_SKUS[0])),
            button("SUBSCRIPTION", "OUTLINED", "\${skuPrice} a year", mapOf("sku" to NATIVE_SKUS[1])),
            if (withAd) button("WATCH_AD", "OUTLINED", "Watch an ad to unlock", null) else null,
            button("CLOSE", "OUTLINED", "Not now", null),
        ),
        "showDefaultCloseButton" to true,
    )

    private fun button(action: String, style: String, text: String, extras: Map<String, String>?) = mapOf(
        "action" to action, "style" to style, "text" to text,
        "textBelow" to null, "showSeparatorBelow" to false, "extras" to extras,
    )

    companion object {
        /** Genre ids are the app's interest ids; the stories name them. */
        val GENRES = listOf(
            "thriller" to "Thriller", "romance" to "Romance", "comedy" to "Comedy", "sci_fi" to "Sci-Fi",
            "horror" to "Horror", "young_adult" to "Young Adult", "mystery" to "Mystery", "erotic" to "Erotic",
        )
        /** Subscription products (Play SKUs) the paywall offers. */
        val NATIVE_SKUS = listOf("shortz.monthly", "shortz.yearly")
    }
}
