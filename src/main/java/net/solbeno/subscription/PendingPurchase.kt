package net.solbeno.subscription

import net.solbeno.subscription.SubscriptionApi.Token

/**
 * Pairs a purchased SKU with the subscription token state it was recorded under.
 */
data class PendingPurchase(val sku: StockKeepingUnit, val token: Token)
