package net.solbeno.subscription.repository

import com.squareup.moshi.JsonClass

/**
 * product and source have defaults, so callers normally pass only subscriptions, and the body then
 * looks like the example below.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionRequest(
    val subscriptions: List<Subscription>,
    val product: String = "SHORTZ",
    val source: String = "ANDROID_PUBLISHER"
)

// Example body
// {
//    "product": "SHORTZ",
//    "source": "ANDROID_PUBLISHER",
//    "subscriptions": [
//        {
//            "id": "string",
//            "productId": "00000000-0000-0000-0000-000000000000",
//            "token": "string"
//        }
//    ]
// }
