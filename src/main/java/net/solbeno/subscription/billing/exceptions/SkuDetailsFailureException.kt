/*
 * SKU-details error whose message is rebuilt from the stored code on each read.
 */
package net.solbeno.subscription.billing.exceptions

class SkuDetailsFailureException(
    private val code: Int
) : Throwable() {
    override val message: String
        get() = "Purchase failed with response code $code"
}
