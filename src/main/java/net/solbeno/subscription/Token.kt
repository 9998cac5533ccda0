package net.solbeno.subscription

/**
 * The purchase token Play Billing gives a purchase; the primary key of a pending purchase.
 */
data class Token(val value: String)
