/*
 * Setup error whose default message embeds the response code, possibly null.
 */
package net.solbeno.subscription.billing.exceptions

class BillingSetupFailureException(
    code: Int?,
    override val message: String = "Billing setup failed with response code $code"
) : Throwable(message)
