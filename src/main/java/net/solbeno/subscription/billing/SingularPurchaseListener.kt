/*
 * Turns Play Billing purchase callbacks into an RxJava Single result. A caller hands a
 * SingleEmitter to setPurchaseEmitter before launching the purchase flow. onPurchasesUpdated then
 * completes that emitter with the first purchase, a UserCancellationException, or a
 * PurchaseFailureException carrying the response code. One CompositeDisposable is shared by every
 * emitter set here.
 */
package net.solbeno.subscription.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.subscription.billing.exceptions.PurchaseFailureException
import net.solbeno.subscription.billing.exceptions.UserCancellationException

class SingularPurchaseListener : PurchasesUpdatedListener {

    private val disposable = CompositeDisposable()
    private var emitter: SingleEmitter<Purchase>? = null

    fun setPurchaseEmitter(newEmitter: SingleEmitter<Purchase>) {
        emitter?.let {
            if (!it.isDisposed) {
                disposable.clear()
            }
        }
        emitter = newEmitter
        emitter!!.setDisposable(disposable)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        emitter?.let {
            if (!it.isDisposed) {
                // Cancellation is checked first. An OK result with a null list falls through to
                // PurchaseFailureException carrying the OK code. A disposed emitter receives
                // nothing.
                when {
                    result.responseCode == BillingResponseCode.USER_CANCELED -> emitter!!.tryOnError(
                        UserCancellationException()
                    )
                    result.responseCode == BillingResponseCode.OK && purchases != null -> emitter!!.onSuccess(
                        purchases.first()
                    )
                    else -> emitter!!.tryOnError(PurchaseFailureException(result.responseCode))
                }
            }
        }
    }
}
