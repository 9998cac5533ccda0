/*
 * Verification response holding checked subscriptions and a token; Moshi generates its JSON
 * adapter.
 */
package net.solbeno.subscription.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionVerification(
  val subscriptions: List<CheckedSubscription>,
  val subscriptionToken: String
)
