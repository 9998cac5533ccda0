/*
 * Carries one subscription's product id, token and id for Moshi serialization.
 */
package net.solbeno.subscription.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(val productId: String, val token: String, val id: String)
