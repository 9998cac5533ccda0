/*
 * Purchase-query error; its code defaults to 0 when none is given.
 */
package net.solbeno.subscription.billing.exceptions

class QueryPurchaseFailureException(
    code: Int = 0,
    override val message: String = "Purchase failed with response code $code"
) : Throwable(message)
