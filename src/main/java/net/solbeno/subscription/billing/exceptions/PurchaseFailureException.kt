/*
 * Raised by SingularPurchaseListener when a result is neither cancellation nor success.
 */
package net.solbeno.subscription.billing.exceptions

class PurchaseFailureException(
    code: Int,
    override val message: String = "Purchase failed with response code $code"
) : Throwable(message)
