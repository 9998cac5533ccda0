/*
 * Wraps the product id string in its own type so it cannot be mixed up with other strings. value
 * returns that same string unchanged.
 */
package net.solbeno.subscription

/**
 * A Play Store product id (SKU); stored as text through the Room converters.
 */
data class StockKeepingUnit(val skuString: String) {
    val value: String get() = skuString
}
