/*
 * Data-class exception holding only a message; equal messages make instances equal.
 */
package net.solbeno.subscription.exceptions

data class PendingPurchaseException(override val message: String) : Exception(message)
