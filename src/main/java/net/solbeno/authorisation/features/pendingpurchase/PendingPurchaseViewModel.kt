/*
 * Runs pending-purchase verification when the user taps retry and reports the outcome on two
 * streams. Retry clicks are throttled, then each one that passes starts a lookup of pending
 * purchases; a non-empty result triggers verification. Progress and failure states go to the UI
 * through a stream delivered on the main thread. Page-level outcomes (error, cancel, success) are
 * forwarded to the authorisation calls. All subscriptions share one CompositeDisposable that is
 * cleared in onCleared.
 */
package net.solbeno.authorisation.features.pendingpurchase

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.authorisation.Authorisation
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.network.api.RxNetworks
import net.solbeno.subscription.SubscriptionApi

class PendingPurchaseViewModel @Inject constructor(
    private val authorisation: Authorisation,
    private val subscriptionApi: SubscriptionApi,
    private val schedulers: RxSchedulers,
    private val rxNetworks: RxNetworks
) : ViewModel() {
    /**
     * Each retry tap pushes one item here; the payload is ignored.
     */
    private val retryPendingPurchaseClick = PublishProcessor.create<Any>()
    private val pendingPurchasePageState = PublishProcessor.create<PendingPurchasePageState>()
    /**
     * A PublishProcessor keeps no history, so a collector that subscribes late misses states
     * already offered, including InProgress.
     */
    private val _pendingPurchaseStates: PublishProcessor<PendingPurchaseStates> =
        PublishProcessor.create<PendingPurchaseStates>()

    private val disposable = CompositeDisposable()

    init {
        // The authorisation call runs synchronously on whichever thread offers the page state.
        pendingPurchasePageState.subscribe { pendingPurchasePageState ->
            when (pendingPurchasePageState) {
                is PendingPurchasePageState.Error -> authorisation.pendingPurchaseError()
                is PendingPurchasePageState.Cancel -> authorisation.pendingPurchaseCancel()
                is PendingPurchasePageState.Success -> authorisation.pendingPurchaseSuccess()
            }
        }.addTo(disposable)

        // throttleFirst passes a click and ignores the rest of its 500 ms window: clicks at 0, 300
        // and 600 ms start runs at 0 and 600.
        retryPendingPurchaseClick
            .onBackpressureLatest()
            .throttleFirst(RETRY_CLICK_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .flatMapCompletable {
                // The Completable finishes as soon as finalizeSignupForPendingPurchase returns,
                // which is right after it subscribes, so verification runs are not waited on or
                // serialised here.
                Completable.fromCallable(::finalizeSignupForPendingPurchase)
            }
            .subscribe().addTo(disposable)
    }

    fun networkState(): Flowable<RxNetworks.State> {
        return rxNetworks.networkState()
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    fun handleRetryPendingPurchaseClick(): Boolean {
        // offer returns false if any subscriber has no outstanding demand; onBackpressureLatest
        // keeps demand open so taps are accepted.
        return retryPendingPurchaseClick.offer(Any::class)
    }

    fun pendingPurchaseStates(): Flowable<PendingPurchaseStates> {
        return _pendingPurchaseStates.observeOn(schedulers.main())
    }

    fun cancelDialog(): Boolean {
        return pendingPurchasePageState.offer(PendingPurchasePageState.Cancel)
    }

    private fun finalizeSignupForPendingPurchase() {
        _pendingPurchaseStates.offer(PendingPurchaseStates.InProgress)
        // An empty list offers a page Error and ends as Maybe.empty, so verification is skipped
        // and no state follows InProgress.
        subscriptionApi.pendingPurchases()
            .flatMapMaybe { pendingPurchases ->
                if (pendingPurchases.isEmpty()) {

                    // No pending purchases left to verify
                    pendingPurchasePageState.offer(PendingPurchasePageState.Error)
                    Maybe.empty()
                } else {
                    Maybe.just(pendingPurchases)
                }
            }
            .flatMapSingle {
                // The fetched list only gates this call and is not passed to it.
                subscriptionApi.verifyPendingPurchases()
            }
            .subscribe(
                {
                    // Only a true result reaches the page stream; false leaves the page open with
                    // a Failure.
                    if (it) {
                        _pendingPurchaseStates.offer(PendingPurchaseStates.Success)
                        pendingPurchasePageState.offer(PendingPurchasePageState.Success)
                    } else {
                        _pendingPurchaseStates.offer(
                            PendingPurchaseStates.Failure("Verification failed")
                        )
                    }
                },
                {
                    // A throwable without a message yields Failure with an empty string.
                    _pendingPurchaseStates.offer(
                        PendingPurchaseStates.Failure(it.message.orEmpty())
                    )
                },
            )
            .addTo(disposable)
    }

    sealed class PendingPurchasePageState {
        object Error : PendingPurchasePageState()

        object Cancel : PendingPurchasePageState()

        object Success : PendingPurchasePageState()
    }

    sealed class PendingPurchaseStates {
        object Success : PendingPurchaseStates()
        data class Failure(val message: String) : PendingPurchaseStates()
        object InProgress : PendingPurchaseStates()
    }

    companion object {

        /**
         * Window in which repeated retry clicks are ignored.
         */
        const val RETRY_CLICK_DELAY_MILLIS = 500L
    }
}
