package net.solbeno.subscription

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface SubscriptionApi {

    /**
     * Starts the purchase flow for the given SKU.
     */
    fun startPurchase(skuDetails: SkuDetails): Single<List<Purchase>>

    /**
     * Returns a flowable that emits the current subscription state.
     */
    fun subscriptionToken(): Flowable<Token>

    /**
     * Emits the details of the native Play Store subscriptions.
     */
    fun nativeSubscriptionDetails(): Single<SkuDetailsListState>

    /**
     * Emits the details of all Play Store subscriptions.
     */
    fun allSubscriptionDetails(): Single<SkuDetailsListState>

    /**
     * Returns a single emitting the purchases that are pending.
     */
    fun pendingPurchases(): Single<List<PendingPurchase>>

    /**
     * Cleans up pending purchases.
     */
    fun cleanupPendingPurchases(): Completable

    /**
     * Verifies pending purchases.
     * Returns if a verification was started.
     */
    fun verifyPendingPurchases(): Single<Boolean>

    /**
     * Subscription state as seen by subscriptionToken(); only Success carries a token string.
     */
    sealed class Token {
        // Initial state before any check has run, distinct from None.
        object NeverChecked : Token()

        data class Success(val token: String) : Token()

        object None : Token()

        // A purchase exists but is not yet confirmed, so no token is available.
        object PendingPurchase : Token()

        object ConnectionError : Token()
    }
}
