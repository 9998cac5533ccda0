/*
 * Wraps Play Billing's callback API in RxJava Singles. One BillingClient is built lazily from the
 * current activity, with pending purchases enabled and a shared purchase listener. Each public
 * call first runs tryConnect, which completes at once if the client is ready and otherwise starts
 * a connection. It then issues the billing request and maps a non-OK response code to a specific
 * exception. purchase() hands its emitter to the listener, so the bought Purchase arrives through
 * that listener rather than from the launch call.
 */
package net.solbeno.subscription.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.api.RxSchedulers
import net.solbeno.subscription.billing.exceptions.BillingSetupFailureException
import net.solbeno.subscription.billing.exceptions.ConsumeFailureException
import net.solbeno.subscription.billing.exceptions.QueryPurchaseFailureException
import net.solbeno.subscription.billing.exceptions.SkuDetailsFailureException
import timber.log.Timber

class RxBilling @Inject constructor(
    private val activityProvider: Lazy<ActivityProvider>,
    private val schedulers: Lazy<RxSchedulers>
) {
    /**
     * purchase() registers its emitter here before launching the billing flow.
     */
    private val purchaseListener = SingularPurchaseListener()
    /**
     * Built on first use, so an activity must be available at that moment; the !! throws if the
     * provider has none.
     */
    private val client by lazy {
        BillingClient
            .newBuilder(activityProvider.get().activity!!)
            .enablePendingPurchases()
            .setListener(purchaseListener)
            .build()
    }

    fun skuDetails(
        skuList: List<String>,
        skuType: String
    ): Single<List<SkuDetails>> {
        // Single.create defers all work until subscription. Play's callback completes the emitter:
        // OK gives the list, and any other code gives a SkuDetailsFailureException carrying that
        // code.
        return Single.create {
            tryConnect().subscribe({
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(skuType)
                    .build()

                client.querySkuDetailsAsync(params) { result, skuDetailsList ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        it.onSuccess(skuDetailsList)
                    } else {
                        // tryOnError does not route the error to the global handler when the
                        // Single was already disposed.
                        it.tryOnError(SkuDetailsFailureException(result.responseCode))
                    }
                }
            }) { error ->
                it.tryOnError(error)
            }
        }
    }

    fun purchase(skuDetails: SkuDetails): Single<Purchase> {
        return Single.create {
            tryConnect().subscribe({
                // The emitter must be registered before launchBillingFlow, because the result is
                // delivered to the listener, not returned here.
                purchaseListener.setPurchaseEmitter(it)

                val params = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()

                // If no activity is available at this point, the Single fails and no flow is
                // launched.
                activityProvider.get().activity?.let { activity ->
                    client.launchBillingFlow(
                        activity,
                        params
                    )
                } ?: it.tryOnError(IllegalStateException("Activity is not available"))
            }) { error ->
                it.tryOnError(error)
            }
        }
    }

    /**
     * Runs a synchronous query after connecting. It fails with QueryPurchaseFailureException when
     * subscriptions are not supported or the response code is not OK.
     */
    fun queryPurchasedSubscriptions(): Single<List<Purchase>> {
        return Single.create { emitter ->
            tryConnect().subscribe({
                if (areSubscriptionsSupported()) {
                    val result = client.queryPurchases(BillingClient.SkuType.SUBS)
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        emitter.onSuccess(result.purchasesList)
                    } else {
                        emitter.tryOnError(QueryPurchaseFailureException(result.responseCode))
                    }
                } else {
                    emitter.tryOnError(
                        QueryPurchaseFailureException(
                            message = "Subscriptions are not supported"
                        )
                    )
                }
            }) {
                emitter.tryOnError(it)
            }
        }
    }

    /**
     * Consumes a purchase token and emits the token Play reports back. A non-OK code fails with
     * ConsumeFailureException.
     */
    fun consume(token: String): Single<String> {
        return Single.create {
            tryConnect().subscribe({
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(token)
                    .build()

                client.consumeAsync(params) { result, purchaseToken ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        it.onSuccess(purchaseToken)
                    } else {
                        it.tryOnError(ConsumeFailureException(result.responseCode))
                    }
                }
            },
                { error ->
                    it.tryOnError(error)
                })
        }
    }

    /**
     * Each call makes its own connection attempt. A ready client completes immediately; otherwise
     * completion waits for onBillingSetupFinished. Subscription happens on the io scheduler.
     */
    private fun tryConnect(): Completable {
        return Completable.create { e ->
            if (client.isReady) {
                e.onComplete()
            } else {
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        // Unused
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            e.onComplete()
                        } else {
                            // A setup failure carries Play's response code in a
                            // BillingSetupFailureException.
                            e.tryOnError(BillingSetupFailureException(billingResult.responseCode))
                        }
                    }
                })
            }
        }.doOnError { Timber.d("Failed to connect to Google Billing: ${it.message}") }
                .subscribeOn(schedulers.get().io())
    }

    /**
     * True only when Play answers the SUBSCRIPTIONS feature check with an OK response code.
     */
    private fun areSubscriptionsSupported(): Boolean {
        val result = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }
}
