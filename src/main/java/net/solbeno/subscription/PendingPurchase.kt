package net.solbeno.subscription

/**
 * Pairs a purchased SKU with the purchase token Play Billing gave it.
 */
data class PendingPurchase(val sku: StockKeepingUnit, val token: Token)
