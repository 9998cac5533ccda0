/*
 * Runs an authorisation dialog as a state machine. Callers and child screens push DialogState
 * values into a behaviour processor, and one subscription maps each value to a fragment swap in
 * the host container or to an AuthorisationState published on state. startAuthProcess must run
 * first: it stores the lifecycle and fragment manager that replaceFragment reads, and it picks the
 * first screen from the first subscription token. Purchase, verification and pending-purchase
 * callbacks feed back into dialogState, while the paywall's ad callbacks publish straight to
 * state. Every subscription is collected in one CompositeDisposable.
 */
package net.solbeno.authorisation.features.authorisation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.SkuDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import javax.inject.Inject
import net.solbeno.authorisation.Authorisation
import net.solbeno.authorisation.R
import net.solbeno.authorisation.features.paywall.PaywallArguments
import net.solbeno.authorisation.features.paywall.PaywallFragment
import net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseFragment
import net.solbeno.authorisation.features.success.SuccessFragment
import net.solbeno.authorisation.features.verification.VerificationFragment
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.nav.api.arguments.AuthorisationArguments
import net.solbeno.subscription.SubscriptionApi
import net.solbeno.subscription.billing.exceptions.UserCancellationException
import timber.log.Timber

class AuthorisationDialogController @Inject constructor(
    private val subscriptionApi: SubscriptionApi,
    private val configApi: ConfigApi,
    private val schedulers: RxSchedulers,
) : Authorisation {

    /**
     * Created with no default, so subscribers to state receive nothing until the first
     * AuthorisationState is offered; after that, a late subscriber receives the latest one at
     * once.
     */
    private val authorisationStateRelay = BehaviorProcessor.create<Authorisation.AuthorisationState>()

    //region internal api
    override val state: Flowable<Authorisation.AuthorisationState> = authorisationStateRelay
    //endregion

    //region dialog state
    private val dialogState = BehaviorProcessor.createDefault<DialogState>(DialogState.None)

    /**
     * Assigned only in startAuthProcess; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycle: Lifecycle
    lateinit var childFragmentManager: FragmentManager

    //endregion

    //region disposable
    val disposable = CompositeDisposable()
    //endregion

    override fun startAuthProcess(lifecycle: Lifecycle, fragmentManager: FragmentManager, origin: AuthorisationArguments.Origin?) {
        this.lifecycle = lifecycle
        childFragmentManager = fragmentManager
        // Each call adds another subscription to dialogState, so calling startAuthProcess twice
        // makes every state be handled twice.
        observeDialogState(origin)
        resolveInitialDialogState()
    }

    private fun observeDialogState(origin: AuthorisationArguments.Origin?) {
        // The default None is replayed first, so the first effect of subscribing is hideProgress
        // publishing AuthorisationState.None.
        dialogState
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.main())
            .doOnNext { Timber.d("Controller: DialogState is: $it") }
            .subscribe(
                { dialogState ->
                    when (dialogState) {
                        DialogState.None -> hideProgress()
                        DialogState.Loading -> showProgress()
                        DialogState.Verification -> showVerification()
                        DialogState.PendingPurchase -> showPendingPurchase()
                        DialogState.Subscription -> showPaywall(origin)
                        DialogState.Success -> successAuthorisationProcess()
                        DialogState.Error -> errorAuthorisationProcess()
                        DialogState.Cancel -> cancelAuthorisationProcess()
                        DialogState.SuccessDialog -> showSuccessDialog()
                    }
                },
                {
                    // An error ends this subscription, so later dialogState offers are no longer
                    // routed; state only receives Error.
                    Timber.e("Controller: Dialog state failed: $it")
                    errorAuthorisationProcess()
                }
            ).addTo(disposable)
    }

    private fun resolveInitialDialogState() {
        // Only the first token is used. ConnectionError leads to Verification, PendingPurchase
        // leads to PendingPurchase, and any other token opens the Subscription paywall.
        subscriptionApi.subscriptionToken()
            .firstElement()
            .flatMapCompletable { subscriptionToken ->
                Completable.fromRunnable {
                    when (subscriptionToken) {
                        is SubscriptionApi.Token.ConnectionError -> dialogState.offer(DialogState.Verification)
                        is SubscriptionApi.Token.PendingPurchase -> dialogState.offer(DialogState.PendingPurchase)
                        else -> dialogState.offer(DialogState.Subscription)
                    }
                }
            }
            .subscribe(
                { },
                { throwable ->
                    Timber.d("Authorisation Process failed: $throwable")
                    errorAuthorisationProcess()
                }
            )
            .addTo(disposable)
    }

    /**
     * Progress is shown while the purchase runs. A user cancellation goes back to None, which
     * clears the progress, and any other failure ends in Error. onErrorComplete then swallows the
     * error, so the final subscribe needs no error handler.
     */
    private fun initiatePurchaseFlow(skuDetails: SkuDetails) {
        subscriptionApi.startPurchase(skuDetails)
            .doOnSubscribe {
                dialogState.offer(DialogState.Loading)
            }
            .doOnSuccess {
                dialogState.offer(DialogState.Success)
            }
            .doOnError {
                if (it is UserCancellationException) {
                    dialogState.offer(DialogState.None)
                } else {
                    dialogState.offer(DialogState.Error)
                }
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
            .addTo(disposable)
    }

    private fun cancelAuthorisationProcess() {
        authorisationStateRelay.offer(Authorisation.AuthorisationState.Cancel)
    }

    private fun errorAuthorisationProcess() {
        authorisationStateRelay.offer(Authorisation.AuthorisationState.Error)
    }

    private fun successAuthorisationProcess() {
        authorisationStateRelay.offer(Authorisation.AuthorisationState.Success)
    }

    private fun replaceFragment(fragment: Fragment) {
        // The swap is dropped, not queued, when a fragment with the class name as its tag exists
        // or the lifecycle is below STARTED; the dropped state is not offered again.
        if (childFragmentManager.findFragmentByTag(fragment.javaClass.name) == null &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentHost, fragment)
                .commit()
        }
    }

    private fun showPaywall(origin: AuthorisationArguments.Origin?) {
        // Reads one config value. The paywall appears only when paywallConfig is present;
        // otherwise nothing is shown and dialogState stays at Subscription.
        configApi.config()
            .configData()
            .firstOrError()
            .observeOn(schedulers.main())
            .subscribe { config ->
                if (config.paywallConfig != null) {
                    // UnlockEpisode passes its chapterId, and UnlockImage passes its imageId and
                    // imageUrl, into the paywall arguments.
                    val paywallArguments = when (origin) {
                        // The /authorisation deep link (an in-app message's button or fallback)
                        // names no origin: it gets the plain subscription paywall.
                        is AuthorisationArguments.Origin.Onboarding, null -> PaywallArguments.Onboarding
                        is AuthorisationArguments.Origin.UnlockEpisode -> PaywallArguments.UnlockEpisode(origin.chapterId)
                        is AuthorisationArguments.Origin.UnlockImage -> PaywallArguments.UnlockImage(origin.imageId, origin.imageUrl)
                    }
                    replaceFragment(
                        PaywallFragment.newInstance(paywallArguments)
                    )
                }
            }
            .addTo(disposable)
    }

    private fun showVerification() {
        replaceFragment(
            VerificationFragment()
        )
    }

    private fun showPendingPurchase() {
        replaceFragment(
            PendingPurchaseFragment()
        )
    }

    private fun showSuccessDialog() {
        replaceFragment(
            SuccessFragment()
        )
    }

    /**
     * Loading and None only become AuthorisationState values; showing progress is left to whoever
     * observes state.
     */
    private fun showProgress() {
        authorisationStateRelay.offer(Authorisation.AuthorisationState.Loading)
    }

    private fun hideProgress() {
        authorisationStateRelay.offer(Authorisation.AuthorisationState.None)
    }

    /**
     * The subscription, verification and pending-purchase callbacks share the same Error and
     * Cancel routing, each ending in the matching AuthorisationState.
     */
    override fun subscriptionError() {
        dialogState.offer(DialogState.Error)
    }

    override fun subscriptionCancel() {
        dialogState.offer(DialogState.Cancel)
    }

    /**
     * A paywall success starts the purchase instead of finishing the process; the outcome arrives
     * later through initiatePurchaseFlow.
     */
    override fun subscriptionSuccess(skuDetails: SkuDetails) {
        initiatePurchaseFlow(skuDetails)
    }

    override fun pendingPurchaseError() {
        dialogState.offer(DialogState.Error)
    }

    override fun pendingPurchaseCancel() {
        dialogState.offer(DialogState.Cancel)
    }

    /**
     * A pending-purchase success first shows SuccessFragment; closing it calls successCloseDialog,
     * which offers Success and so publishes AuthorisationState.Success.
     */
    override fun pendingPurchaseSuccess() {
        dialogState.offer(DialogState.SuccessDialog)
    }

    override fun verificationError() {
        dialogState.offer(DialogState.Error)
    }

    override fun verificationCancel() {
        dialogState.offer(DialogState.Cancel)
    }

    /**
     * A verification success skips the success screen and finishes the process directly.
     */
    override fun verificationSuccess() {
        dialogState.offer(DialogState.Success)
    }

    override fun successCloseDialog() {
        dialogState.offer(DialogState.Success)
    }

    override fun authorisationCancel() {
        dialogState.offer(DialogState.Cancel)
    }

    /**
     * The ad callbacks bypass dialogState, so they change no fragment and publish only to state.
     */
    override fun paywallEpisodeUnlocked(adViewId: String) {
        authorisationStateRelay.offer(Authorisation.AuthorisationState.EpisodeUnlock(adViewId))
    }

    override fun paywallImageUnlocked(messageId: String, imageUrl: String) {
        authorisationStateRelay.offer(Authorisation.AuthorisationState.ImageUnlock(messageId, imageUrl))
    }

    override fun paywallAdLoadError() {
        authorisationStateRelay.offer(Authorisation.AuthorisationState.AdLoadError)
    }

    override fun paywallNoFill() {
        authorisationStateRelay.offer(Authorisation.AuthorisationState.NoAdFill)
    }

    /**
     * observeDialogState switches on these with an exhaustive when, so a new subtype needs a
     * branch there.
     */
    sealed class DialogState {
        object None : DialogState()
        object Loading : DialogState()
        object Verification : DialogState()
        object PendingPurchase : DialogState()
        object Subscription : DialogState()
        object SuccessDialog : DialogState()
        object Success : DialogState()
        object Error : DialogState()
        object Cancel : DialogState()
    }
}
