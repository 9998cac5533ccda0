/*
 * Data-class exception holding only a message; equal messages make instances equal.
 */
package net.solbeno.subscription.exceptions

data class DuplicatePurchaseException(override val message: String) : Exception(message)
