// Part of the backend stand-in (see BackendServer.kt).
package stubs.backend

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Marketing: the campaigns for the user's properties (POST marketing/config), the in-app message
 * pages they name (GET inapp/{campaignId}/{metadata}, HTML that calls the app's CampaignBridge) and
 * the push device registration (POST push/v1/device).
 */
class Marketing(private val server: BackendServer) {

    /** An in-app message campaign, shown on [triggerEvent]; [forSubscribers] false skips subscribers. */
    class Campaign(
        val id: String,
        var triggerEvent: String,
        val title: String,
        val text: String,
        val button: String,
        val deeplink: String,
        val tags: List<String> = emptyList(),
        val webviewValues: Map<String, String> = emptyMap(),
        val forSubscribers: Boolean = true,
        var initialDelaySeconds: Long = 1,
        var maxImpressions: Int = 1,
        var frequencyCapSeconds: Long? = null,
    )

    val campaigns = CopyOnWriteArrayList(
        listOf(
            Campaign(
                "welcome", "VIEW_HOME_SCREEN", "Welcome to Shortz", "Stories told in chat, one tap at a time.",
                "Read Night Shift", "shortz://shortz.io/stories/night-shift",
            ),
            Campaign(
                "go-unlimited", "CONTENT_COMPLETED", "Go unlimited", "Every episode of every story for %s a month.",
                "Subscribe", "shortz://shortz.io/authorisation", tags = listOf("subscription"),
                webviewValues = mapOf("sku_price__monthly" to ConfigArea.NATIVE_SKUS[0]), forSubscribers = false,
            ),
        )
    )

    /** Push registrations: zid to Firebase token. */
    val devices = ConcurrentHashMap<String, String>()

    init {
        server.on("POST", "/marketing/config") { call ->
            @Suppress("UNCHECKED_CAST")
            val properties = call.json()["userProperties"] as? Map<String, Any?> ?: emptyMap()
            val subscriber = properties["is_subscription_active"].toString() == "true"
            Json.reply(mapOf("variants" to campaigns.filter { it.forSubscribers || !subscriber }.map(::variant)))
        }
        server.on("GET", "/inapp/{campaignId}/{metadata}") { call ->
            val campaign = campaigns.firstOrNull { it.id == call.groups[0] }
            @Suppress("UNCHECKED_CAST")
            val metadata = runCatching {
                Json.adapter.fromJson(String(Base64.getUrlDecoder().decode(call.groups[1]))) as Map<String, Any?>
            }.getOrNull()
            if (campaign == null || metadata == null) fail(404)
            else Reply(200, "text/html; charset=utf-8", page(campaign, metadata["webviewValues"] as? Map<*, *>).toByteArray())
        }
        server.on("POST", "/push/v1/device") { call ->
            @Suppress("UNCHECKED_CAST")
            val device = call.json()["devicePayload"] as? Map<String, Any?>
            val fields = listOf("zid", "appId", "firebaseToken", "senderId").map { device?.get(it) as? String }
            if (fields.any { it.isNullOrEmpty() }) fail(400, mapOf("error" to "devicePayload needs zid, appId, firebaseToken, senderId"))
            else noContent().also { devices[fields[0]!!] = fields[2]!! }
        }
    }

    private fun variant(campaign: Campaign) = mapOf(
        "campaignId" to campaign.id, "variantId" to "A", "revision" to "1", "campaignType" to "IN_APP_MESSAGE",
        "externalId" to campaign.id, "externalType" to "PRISMIC",
        "webviewUrl" to "${server.baseUrl}inapp/${campaign.id}", "webviewValues" to campaign.webviewValues,
        "eventTriggerSettings" to mapOf(
            campaign.triggerEvent to mapOf(
                "initialDelaySeconds" to campaign.initialDelaySeconds, "frequencyCapSeconds" to campaign.frequencyCapSeconds,
                "maxImpressions" to campaign.maxImpressions,
            )
        ),
        "defaultEventTriggerSettings" to mapOf("initialDelaySeconds" to 0, "frequencyCapSeconds" to 86400, "maxImpressions" to 3),
        "tags" to campaign.tags,
    )

    private fun page(campaign: Campaign, values: Map<*, *>?): String {
        // The app puts the SKU's price in place of the SKU; without one the text says so plainly.
        val price = values?.get("sku_price__monthly")?.toString()?.takeIf { it !in ConfigArea.NATIVE_SKUS } ?: "a small fee"
        val click = Json.adapter.toJson(mapOf("buttonId" to "cta", "deeplink" to mapOf("android" to campaign.deeplink, "ios" to null)))
        return """
            <!doctype html>
            <html><head><meta name="viewport" content="width=device-width, initial-scale=1"><title>${html(campaign.title)}</title></head>
            <body style="background:#1B1F2A;color:#FFFFFF;font-family:sans-serif;text-align:center;padding:24px">
            <h1>${html(campaign.title)}</h1>
            <p>${html(campaign.text.format(price))}</p>
            <button id="cta" style="background:#4477E8;color:#FFFFFF;border:0;padding:12px 24px"
                onclick="CampaignBridge.onButtonClick(${html(Json.adapter.toJson(click))})">${html(campaign.button)}</button>
            <p><button id="close" onclick="CampaignBridge.onExitClick()">Close</button></p>
            </body></html>
        """.trimIndent()
    }

    private fun html(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
}
