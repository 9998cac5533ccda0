/*
 * Implements SubscriptionApi on top of RxBilling (Play Billing), a pending-purchase repository and
 * a backend SubscriptionVerifier. A BehaviorProcessor holds the latest subscription Token,
 * starting at NeverChecked. The verification helpers push Success, None or ConnectionError into
 * it, and subscriptionToken() turns NeverChecked into a first check while showing PendingPurchase
 * as long as any pending purchase is stored. A purchase runs in order: refuse if pending purchases
 * exist, refuse if Play already reports subscriptions, run the billing flow, store the token as
 * pending, verify with the backend, delete the pending entry, then log events. Subscription SKU
 * ids come from config and are fetched from Play in config order.
 */
package net.solbeno.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.config.api.ConfigApi
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.identifyUser
import net.solbeno.event.schema.log
import net.solbeno.subscription.SubscriptionApi.Token
import net.solbeno.subscription.billing.RxBilling
import net.solbeno.subscription.exceptions.DuplicatePurchaseException
import net.solbeno.subscription.exceptions.PendingPurchaseException
import net.solbeno.subscription.repository.PendingPurchaseRepository
import net.solbeno.subscription.repository.Subscription
import net.solbeno.subscription.repository.SubscriptionVerification
import net.solbeno.subscription.repository.SubscriptionVerifier
import net.solbeno.zeppa.event.core.EventLogger
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import timber.log.Timber

@Singleton
class SubscriptionInteractor
@Inject
constructor(
    private val subscriptionVerifier: SubscriptionVerifier,
    private val pendingPurchaseRepository: PendingPurchaseRepository,
    private val rxBilling: RxBilling,
    private val eventLogger: EventLogger,
    private val configApi: ConfigApi,
) : SubscriptionApi {

    // Latest known subscription state, shared by every method here. BehaviorProcessor replays its
    // last value to new subscribers, so starting at NeverChecked makes the first subscriber
    // trigger a check.
    private val subscriptionToken =
        BehaviorProcessor.createDefault<SubscriptionApi.Token>(SubscriptionApi.Token.NeverChecked)

    /**
     * A subscription token which indicates valid supscription, no subscription and unknown state.
     */
    override fun subscriptionToken(): Flowable<SubscriptionApi.Token> {
        // trigger subscription verification the first time this method is getting called.
        return subscriptionToken.switchMap { token ->
            when (token) {
                is Token.NeverChecked ->
                    triggerSubscriptionCheck()
                        .flatMapPublisher { result ->
                            if (result) {
                                // Nothing is emitted here, because a true result means
                                // verification already offered a Success token to the processor,
                                // and switchMap moves on to that new value.
                                Flowable.empty<Token>()
                            } else {
                                // Any failure in the check maps to false, so it surfaces here as
                                // ConnectionError.
                                Flowable.just(Token.ConnectionError)
                            }
                        }
                else ->
                    pendingPurchases()
                        .flatMapPublisher { pending ->
                            if (pending.isEmpty()) {
                                // No pending purchases, so the stored token passes through
                                // unchanged.
                                Flowable.just(token)
                            } else {
                                // Pending purchases outrank the stored token; for example, a
                                // Success token still reads as PendingPurchase until the pending
                                // entries are deleted after verification.
                                Timber.d("Coercing to PendingPurchase from $token")
                                Flowable.just(Token.PendingPurchase)
                            }
                        }
            }
        }.distinctUntilChanged()
    }

    /**
     * Check if there is any pending purchases, e.g. purchases which is done but not yet verified.
     *
     * @return A list of the pending purchases.
     */
    override fun pendingPurchases(): Single<List<PendingPurchase>> = pendingPurchaseRepository.pendingPurchases()

    // Takes only the first config emission and looks up every configured subscription id; the
    // result keeps the config order.
    override fun allSubscriptionDetails(): Single<SkuDetailsListState> {
        return configApi.config().configData()
            .firstOrError()
            .map { data ->
                Timber.d("Subscriptions from config: $data")
                data.allSubscriptionIds
            }
            .flatMap { subscriptionDetails(it) }
    }

    // Same flow as allSubscriptionDetails, limited to the native subscription id list from config.
    override fun nativeSubscriptionDetails(): Single<SkuDetailsListState> {
        return configApi.config().configData()
            .firstOrError()
            .map { data ->
                Timber.d("Native subscriptions from config: $data")
                data.nativeSubscriptionIds
            }
            .flatMap { subscriptionDetails(it) }
    }

    /**
     * Start a purchase for a skuDetails. The purchase token will be stored as a pending purchase
     * once the RxBilling flow is completed, and the token is verified with the backend, the pending
     * purchase token will get removed.
     *
     * @param skuDetails The SKU to start a purchase flow with.
     * @return List of active purchases.
     */
    override fun startPurchase(skuDetails: SkuDetails): Single<List<Purchase>> {
        // Refuses to start while any pending purchase is stored, failing with
        // PendingPurchaseException before Play Billing is queried.
        return pendingPurchases()
            .flatMapCompletable { pendingPurchases ->
                if (pendingPurchases.isNotEmpty()) {
                    val exception = PendingPurchaseException("There are pending purchases")
                    Completable.error(exception).doOnError {
                        Timber.d("Purchase failed! There are pending purchases.")
                    }
                } else
                    Completable.complete()
            }
            .andThen(rxBilling.queryPurchasedSubscriptions())
            .flatMap { activeSubscriptions ->
                if (activeSubscriptions.isNotEmpty()) {
                    // Play already reports owned subscriptions, so the purchase is refused with
                    // DuplicatePurchaseException; the message lists each one as sku:orderId.
                    val errorMessage = "The user already have subscriptions! " +
                        activeSubscriptions.joinToString { "${it.sku}:${it.orderId}" }
                    Single.error<List<Purchase>>(DuplicatePurchaseException(errorMessage))
                        .doOnError { Timber.d(errorMessage) }
                } else {
                    // Order matters: the token is stored as pending before verification, so if
                    // verification fails the pending entry stays and verifyPendingPurchases can
                    // retry it later.
                    rxBilling.purchase(skuDetails)
                        .storePendingPurchase()
                        .verifyPurchasesAndDeletePendingOnSuccess()
                        .logSucceedToPurchaseSubscription()
                }
            }
    }

    // An empty id list short-circuits to Failure without asking Play Billing. Otherwise Play's
    // results are reordered to match the id order: ids [b, a] with Play returning [a, b] gives [b,
    // a]. Any billing error becomes Failure.
    private fun subscriptionDetails(
        subscriptionIds: List<String>
    ): Single<SkuDetailsListState> {
        return if (subscriptionIds.isEmpty()) {
            Single.just<SkuDetailsListState>(SkuDetailsListState.Failure)
        } else {
            rxBilling.skuDetails(subscriptionIds, BillingClient.SkuType.SUBS)
                .map { googleSkuList: List<SkuDetails> -> // Sort fetched skuList like configSkuList.
                    val orderBySku: Map<String, Int> =
                        subscriptionIds
                            .withIndex()
                            .associate { it.value to it.index }
                    // A SKU missing from the map gets a null key, and sortedBy places null keys
                    // first.
                    googleSkuList.sortedBy { orderBySku[it.sku] }
                }
                .map<SkuDetailsListState> { SkuDetailsListState.Success(it) }
                .onErrorReturn { SkuDetailsListState.Failure }
        }
    }

    // Initial check behind NeverChecked. An empty purchase list sets None, identifies the user as
    // Free, and throws so the chain ends as false. Otherwise the purchases are verified without
    // touching pending storage. Any error yields false.
    private fun triggerSubscriptionCheck(): Single<Boolean> {
        return rxBilling.queryPurchasedSubscriptions()
            .doOnSuccess { purchases ->
                if (purchases.isEmpty()) {
                    subscriptionToken.offer(Token.None)
                    eventLogger.identifyUser { userStatus("Free") }
                    throw IllegalStateException("No subscriptions")
                }
            }
            .verifyPurchases()
            .map { true }
            .onErrorReturn { false }
    }

    /**
     * Retry verifying of a pending purchase.
     *
     * @return A boolean if request was successful.
     */
    override fun verifyPendingPurchases(): Single<Boolean> {
        // Same as the initial check, but on success it also deletes matching pending entries and
        // logs purchase events. An empty list sets None without identifying the user as Free.
        return rxBilling.queryPurchasedSubscriptions()
            .doOnSuccess { purchases ->
                if (purchases.isEmpty()) {
                    subscriptionToken.offer(Token.None)
                    throw IllegalStateException("No subscriptions")
                }
            }
            .verifyPurchasesAndDeletePendingOnSuccess()
            .logSucceedToPurchaseSubscription()
            .map { true }
            .onErrorReturn { false }
    }

    /**
     * Verify an active purchase towards the subscription backend.
     */
    private fun Single<List<Purchase>>.verifyPurchases(): Single<List<Purchase>> {
        // Each Subscription gets its list index as its id; logVerifySubscription later parses that
        // id back to find the matching Purchase.
        return this
            .flatMap { purchases ->
                val subscriptions = purchases.mapIndexed { index, purchase ->
                    Subscription(
                        purchase.sku,
                        purchase.purchaseToken,
                        index.toString()
                    )
                }

                // The verification outcome drives the shared token. Success offers Success with
                // the backend's token, a SubscriptionVerifier.ConnectionError offers
                // ConnectionError, and any other error offers None.
                subscriptionVerifier
                    .verify(subscriptions)
                    .doOnSuccess { subscriptionVerification ->
                        logVerifySubscription(subscriptionVerification, purchases)
                        subscriptionToken.offer(
                            SubscriptionApi.Token.Success(
                                subscriptionVerification.subscriptionToken
                            )
                        )
                    }
                    .doOnError { throwable ->
                        if (throwable is SubscriptionVerifier.ConnectionError) {
                            subscriptionToken.offer(Token.ConnectionError)
                        } else {
                            subscriptionToken.offer(Token.None)
                        }
                    }
                    .map { purchases }
                    .onErrorResumeNext {
                        // Every verification error reaches callers as a VerifyError carrying this
                        // fixed message, not the original throwable.
                        Single.error(VerifyError("Failed to verify subscription"))
                    }
            }
    }

    /**
     * Verify an active purchase towards the subscription backend. When a purchase is verified
     * valid all pending purchases with the same token are deleted.
     */
    private fun Single<List<Purchase>>.verifyPurchasesAndDeletePendingOnSuccess(): Single<List<Purchase>> {
        return this
            .flatMap { purchases ->
                val subscriptions =
                    purchases.mapIndexed { index, purchase ->
                        Subscription(
                            purchase.sku,
                            purchase.purchaseToken,
                            index.toString()
                        )
                    }

                // The pending entries for every verified purchase are deleted before the token is
                // updated.
                subscriptionVerifier.verify(subscriptions)
                    .flatMap { verification ->
                        val toBeDeleted = purchases.map { purchase ->
                            PendingPurchase(
                                StockKeepingUnit(purchase.sku),
                                net.solbeno.subscription.Token(purchase.purchaseToken)
                            )
                        }
                        // A delete failure is only logged and then ignored, so it cannot turn a
                        // verified purchase into an error.
                        pendingPurchaseRepository.deletePurchases(toBeDeleted)
                            .doOnError(Timber::d)
                            .onErrorComplete()
                            .toSingle { purchases to verification }
                    }
                    .doOnSuccess { (purchases, verification) ->
                        logVerifySubscription(verification, purchases)
                        // Same token update as in verifyPurchases, made only after the pending
                        // entries were handled.
                        subscriptionToken.offer(
                            SubscriptionApi.Token.Success(
                                verification.subscriptionToken
                            )
                        )
                    }
                    .doOnError { throwable ->
                        if (throwable is SubscriptionVerifier.ConnectionError) {
                            subscriptionToken.offer(Token.ConnectionError)
                        } else {
                            subscriptionToken.offer(Token.None)
                        }
                    }
                    .map { (purchases) -> purchases }
                    .onErrorResumeNext {
                        Single.error(VerifyError("Failed to verify subscription"))
                    }
            }
    }

    // Logs one VERIFY_SUBSCRIPTION event for each active subscription the backend returns. The
    // subscription id is the index assigned when the request was built, so id "1" maps to
    // purchases[1].
    private fun logVerifySubscription(
        subscriptionVerification: SubscriptionVerification,
        purchases: List<Purchase>
    ) {
        subscriptionVerification.subscriptions
            .asSequence()
            .filter { it.active }
            .forEach { subscription ->
                val purchase = purchases[subscription.id.toInt()]
                eventLogger.log(Event.VERIFY_SUBSCRIPTION) {
                    stockKeepingUnit(purchase.sku)
                    autoRenewingSubscription(purchase.isAutoRenewing)
                    // Dates are logged as whole UTC days since epoch, through toEpochDay below.
                    purchaseDay(purchase.purchaseTime.toEpochDay())
                    subscriptionPeriodEndDay(subscription.activeUntilMs.toEpochDay())

                    userProperties {
                        // A subscription counts as Paying when its payment is active, otherwise as
                        // Trial.
                        userStatus(if (subscription.paymentActive) "Paying" else "Trial")
                        isSubscriptionActive(subscription.active)
                        subscriptionId(subscription.uuid)
                        paidSubscription(subscription.paymentActive)
                        subscriptionSource(subscription.source)
                        subscriptionStockKeepingUnit(purchase.sku)
                    }
                }
            }
    }

    // Saves the single billed Purchase as pending, then wraps it in a one-element list. A storage
    // failure is logged and ignored, so the purchase still goes on to verification.
    private fun Single<Purchase>.storePendingPurchase(): Single<List<Purchase>> {
        return flatMap { purchase ->
            val pendingPurchase = PendingPurchase(
                StockKeepingUnit(purchase.sku),
                net.solbeno.subscription.Token(purchase.purchaseToken)
            )
            pendingPurchaseRepository
                .storePurchase(pendingPurchase)
                .doOnError(Timber::d)
                .onErrorComplete()
                .toSingle { listOf(purchase) }
        }
    }

    // Side effect only: logs one SUCCEED_TO_PURCHASE_SUBSCRIPTION event per purchase and passes
    // the list through unchanged.
    private fun Single<List<Purchase>>.logSucceedToPurchaseSubscription(): Single<List<Purchase>> {
        return doOnSuccess { purchases ->
            purchases.forEach { purchase ->
                eventLogger.log(Event.SUCCEED_TO_PURCHASE_SUBSCRIPTION) {
                    stockKeepingUnit(purchase.sku)
                    purchaseDay(purchase.purchaseTime.toEpochDay())
                }
            }
        }
    }

    /**
     * Google is the source of truth: when it reports no purchases, all local pending purchases
     * are removed.
     */
    override fun cleanupPendingPurchases(): Completable {
        // Pairs Play's owned subscriptions with the stored pending entries. All pending entries
        // are deleted only when some exist and Play reports none. Any error is logged and the
        // Completable still completes.
        return rxBilling.queryPurchasedSubscriptions()
            .flatMap { activePurchases ->
                pendingPurchases()
                    .doOnSuccess { pendingPurchases ->
                        Timber.d("Pending purchases: $pendingPurchases")
                    }
                    .map { pendingPurchases -> activePurchases to pendingPurchases }
            }
            .flatMapCompletable { (activePurchases, pendingPurchases) ->
                if (pendingPurchases.isNotEmpty() && activePurchases.isEmpty()) {
                    Timber.d("Source of truth claim no purchases.")
                    pendingPurchaseRepository.deletePurchases(pendingPurchases)
                } else {
                    Completable.complete()
                }
            }
            .doOnError(Timber::d)
            .onErrorComplete()
    }
}

/**
 * Converts epoch milliseconds to a UTC day count: 86_400_000 ms gives day 1, and 86_399_999 ms
 * gives day 0.
 */
fun Long.toEpochDay(): Long =
    Instant
        .ofEpochMilli(this)
        .atZone(ZoneId.of("UTC"))
        .toLocalDate()
        .toEpochDay()
