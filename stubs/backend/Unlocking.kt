// Part of the backend stand-in (see BackendServer.kt).
package stubs.backend

import java.util.Base64
import java.util.UUID

/**
 * Unlocking: the billing endpoint (POST billing/subscriptions) verifies Play purchases and hands
 * out the subscription token the app then sends as its `solbeno-subscription` header; the rewards
 * endpoint (GET rewards/{adViewId}) verifies an ad view. Locked episodes open for either, and not
 * otherwise. What Play and the ad network know comes only from a test's own calls.
 */
class Unlocking(private val server: BackendServer) {

    private val purchases = mutableMapOf<String, String>()
    private val subscriptions = mutableMapOf<String, Long>()
    private val adViews = mutableMapOf<String, String>()

    /** What Google Play knows: a purchase made through the billing stand-in (token and SKU). */
    @Synchronized fun addPlayPurchase(purchaseToken: String, sku: String) { purchases[purchaseToken] = sku }

    /**
     * The ad network's reward callback for a completed ad: [customData] as the app handed it to
     * the ad SDK (Base64 JSON with clientAdViewId and contentId), or a bare ad view id, which then
     * holds for any content.
     */
    @Synchronized fun rewardAdView(customData: String) {
        @Suppress("UNCHECKED_CAST")
        val data = runCatching {
            Json.adapter.fromJson(String(Base64.getUrlDecoder().decode(customData))) as? Map<String, Any?>
        }.getOrNull()
        val id = data?.get("clientAdViewId") as? String
        if (id != null) adViews[id] = data["contentId"] as? String ?: "" else adViews[customData] = ""
    }

    /** Ends every subscription the server has handed out. */
    @Synchronized fun expireSubscriptions() = subscriptions.clear()

    /** Whether the request's subscription header or ad view opens [episodeId]. */
    @Synchronized fun grants(call: Call, episodeId: String): Boolean {
        val until = subscriptions[call.header("solbeno-subscription") ?: ""]
        val content = adViews[call.header("ClientAdViewId") ?: ""]
        return (until != null && until > System.currentTimeMillis()) || content == "" || content == episodeId
    }

    init {
        server.on("POST", "/billing/subscriptions") { call -> synchronized(this) { verify(call.json()) } }
        server.on("GET", "/rewards/{adViewId}") { call ->
            if (synchronized(this) { call.groups[0] in adViews }) noContent() else fail(404, mapOf("error" to "unknown ad view"))
        }
    }

    private fun verify(request: Map<String, Any?>): Reply {
        @Suppress("UNCHECKED_CAST")
        val sent = request["subscriptions"] as? List<Map<String, Any?>> ?: return fail(400)
        if (request["product"] != "SHORTZ") return fail(400, mapOf("error" to "unknown product"))
        val until = System.currentTimeMillis() + 30L * 24 * 3600 * 1000
        val checked = sent.map { s ->
            val active = s["token"] is String && purchases[s["token"]] == s["productId"]
            mapOf(
                "uuid" to UUID.nameUUIDFromBytes(s["token"].toString().toByteArray()).toString(),
                "source" to (request["source"] ?: "ANDROID_PUBLISHER"), "active" to active,
                "activeUntilMs" to if (active) until else 0L, "id" to s["id"].toString(), "paymentActive" to active,
            )
        }
        if (checked.none { it["active"] == true }) return fail(403, mapOf("error" to "no valid purchase"))
        val token = "sub-${UUID.randomUUID()}"
        subscriptions[token] = until
        return Json.reply(mapOf("subscriptions" to checked, "subscriptionToken" to token))
    }
}
