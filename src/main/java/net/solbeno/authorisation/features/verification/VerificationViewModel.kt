/*
 * Drives a purchase-verification screen. Retry clicks start a pending-purchase check, and its
 * outcome goes to the UI through verificationStates as InProgress, then Success or Failure. Cancel
 * and success choices from the page are passed on to the matching Authorisation callback. Both
 * pipelines are subscribed in init and disposed in onCleared. The processors keep no history, so
 * the UI must subscribe to verificationStates before sending a retry, or it will not see
 * InProgress.
 */
package net.solbeno.authorisation.features.verification

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.authorisation.Authorisation
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.network.api.RxNetworks
import net.solbeno.subscription.SubscriptionApi

class VerificationViewModel @Inject constructor(
    private val authorisation: Authorisation,
    private val subscriptionApi: SubscriptionApi,
    private val schedulers: RxSchedulers,
    private val rxNetworks: RxNetworks
) : ViewModel() {

    /**
     * Page outcomes, each turned into exactly one Authorisation call by the subscription in init.
     */
    private val verificationPageState = PublishProcessor.create<VerificationPageState>()
    /**
     * A hot stream with no replay: any state offered while nobody is subscribed is lost.
     */
    private val _verificationStates = PublishProcessor.create<VerificationStates>()

    private val retryVerificationClick = PublishProcessor.create<Any>()
    private val disposable = CompositeDisposable()

    init {
        verificationPageState.subscribe {
            when (it) {
                is VerificationPageState.Error -> authorisation.verificationError()
                is VerificationPageState.Cancel -> authorisation.verificationCancel()
                is VerificationPageState.Success -> authorisation.verificationSuccess()
            }
        }.addTo(disposable)

        // onBackpressureLatest keeps the processor always ready, so offers are not refused.
        // throttleFirst then drops taps within 500 ms of an accepted one: taps at 0, 200 and 600
        // ms start checks at 0 and 600.
        retryVerificationClick
            .onBackpressureLatest()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .doOnNext {
                _verificationStates.offer(VerificationStates.InProgress)
            }
            .flatMapCompletable {
                subscriptionApi
                    .verifyPendingPurchases()
                    .doOnSuccess { verified ->
                        if (verified) {
                            _verificationStates.offer(VerificationStates.Success)
                        } else {
                            _verificationStates.offer(VerificationStates.Failure)
                        }
                    }
                    .doOnError {
                        _verificationStates.offer(VerificationStates.Failure)
                    }
                    .ignoreElement()
            }
            .onErrorComplete()
            .subscribe()
            .addTo(disposable)
    }

    override fun onCleared() {
        // clear disposes both init subscriptions, so no Authorisation callback or state offer can
        // run after the ViewModel is gone.
        disposable.clear()
        super.onCleared()
    }

    fun networkState(): Flowable<RxNetworks.State> {
        return rxNetworks.networkState()
    }

    fun cancelDialog(): Boolean {
        return verificationPageState.offer(VerificationPageState.Cancel)
    }

    fun closeWithSuccess(): Boolean {
        return verificationPageState.offer(VerificationPageState.Success)
    }

    /**
     * Only the event matters; the offered value is never read.
     */
    fun handleRetryVerificationClick(): Boolean = retryVerificationClick.offer(Any::class)

    /**
     * States are offered on whatever thread the verification completes on, so observeOn moves
     * delivery to the main thread for the UI.
     */
    fun verificationStates(): Flowable<VerificationStates> = _verificationStates.observeOn(schedulers.main())

    sealed class VerificationStates {
        object Success : VerificationStates()
        object Failure : VerificationStates()
        object InProgress : VerificationStates()
    }

    sealed class VerificationPageState {
        object Error : VerificationPageState()
        object Cancel : VerificationPageState()
        object Success : VerificationPageState()
    }
}
