/*
 * Subscription status record that Moshi reads and writes through the generated
 * CheckedSubscriptionJsonAdapter; every field is required.
 */
package net.solbeno.subscription.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckedSubscription(
    val uuid: String,
    val source: String,
    val active: Boolean,
    val activeUntilMs: Long,
    val id: String,
    val paymentActive: Boolean
)
