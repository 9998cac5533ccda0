/*
 * Drives a paywall screen and its rewarded-ad unlock path, reporting each outcome to
 * authorisation. Arguments given to initWith go into a replaying relay that paywall(),
 * subscriptionButtonIndex and the ad flow all read, so these produce nothing until initWith has
 * run. clickWatchAdButton shows an ad, reacts to its final states and verifies a completed view
 * before unlocking. The verification state is shared between verification and close handling, so a
 * close after verification has begun does not cancel.
 */
package net.solbeno.authorisation.features.paywall

import androidx.annotation.UiThread
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.authorisation.Authorisation
import net.solbeno.authorisation.features.paywall.model.Paywall
import net.solbeno.authorisation.features.paywall.model.PaywallSubscriptionButton
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RetryWithExponentialBackoff
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.shortz.ads.AdViewVerifier
import net.solbeno.shortz.ads.controller.RewardedAdController
import net.solbeno.shortz.ads.controller.RewardedAdController.AdState
import net.solbeno.shortz.ads.model.AdTrigger
import net.solbeno.subscription.StockKeepingUnit
import net.solbeno.types.AdType
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber

class PaywallViewModel @Inject constructor(
    private val schedulers: RxSchedulers,
    private val authorisation: Authorisation,
    private val adViewVerifier: AdViewVerifier,
    private val paywallRepository: PaywallRepository,
    private val rewardedAdController: RewardedAdController,
    private val eventLogger: EventLogger
) : ViewModel() {

  /**
   * A BehaviorRelay with no default replays the latest arguments to each new subscriber, so
   * readers wait until initWith emits.
   */
  private val argsRelay: FlowableProcessorFacade<PaywallArguments> = BehaviorRelay
      .create<PaywallArguments>()
      .toSerializedBuffered()

  /**
   * Starts at None and is only ever moved to Verifying, never back, so once any verification
   * starts, later Closed states in this ViewModel skip the cancel.
   */
  private val adVerificationStateRelay: FlowableProcessorFacade<AdVerificationState> = BehaviorRelay
      .createDefault<AdVerificationState>(AdVerificationState.None)
      .toSerializedBuffered()

  /**
   * Set to true when the ad stream is subscribed and to false when it completes or errors.
   */
  private val loadingRelay: FlowableProcessorFacade<Boolean> = BehaviorRelay
      .create<Boolean>()
      .toSerializedBuffered()
  val loading = loadingRelay
      .asFlowable()
      .observeOn(schedulers.main())

  @UiThread
  fun initWith(args: PaywallArguments) {
    argsRelay.onNext(args)
  }

  @UiThread
  fun paywall(): Flowable<Paywall> {
    // Each new arguments emission fetches a new paywall. An error tells authorisation and ends the
    // stream.
    return argsRelay.asFlowable()
        .flatMapSingle { paywallRepository.getPaywall(it.type) }
        .observeOn(schedulers.main())
        .doOnError { authorisation.subscriptionError() }
        .doOnError { Timber.d(it, "Unable to display paywall") }
  }

  @UiThread
  fun subscriptionButtonIndex(sku: StockKeepingUnit): Single<Int> {
    // indexOfFirst returns -1 when no button matches. The index counts only subscription buttons,
    // so other button types are skipped.
    return paywall().firstOrError().map { paywall ->
      paywall.buttons.filterIsInstance<PaywallSubscriptionButton>()
          .indexOfFirst { StockKeepingUnit(skuString = it.skuDetails.sku) == sku }
    }
  }

  @UiThread
  fun clickWatchAdButton(): Completable {
    // Only the first arguments are used, and every ad state is logged before filtering.
    return argsRelay.asFlowable().firstElement()
        .flatMapPublisher { args ->
          rewardedAdController.showAd(
              contentId = args.contentId,
              trigger = args.adTrigger
          ).doOnNext { log(it, args.adTrigger) }
        }
        .doOnNext { Timber.d("Handling ad watch state: $it") }
        .filter {
          // Other states, such as Showing, are only logged and then dropped here.
          it is AdState.Completed || it is AdState.Closed || it is AdState.NoFill || it is AdState.Error
        }
        .flatMapCompletable {
          // A Completed state with a null adViewId fails through requireNotNull. An Error state
          // reaches the else branch, and either failure ends in paywallAdLoadError.
          when (it) {
            is AdState.Completed -> verifyAdView(requireNotNull(it.adViewId))
            is AdState.Closed -> handleAdCloseState()
            is AdState.NoFill -> handleNoFillState()
            else -> Completable.error(IllegalStateException("Invalid video ad state"))
          }
        }.doOnError {
          Timber.d(it, "Watch rewarded video failed: $it")
        }
        .doOnError { authorisation.paywallAdLoadError() }
        .doOnSubscribe { loadingRelay.onNext(true) }
        .doOnTerminate { loadingRelay.onNext(false) }
        .subscribeOn(schedulers.main())
        .observeOn(schedulers.main())
  }

  /**
   * Showing logs VIEW_AD, and Closed logs CLOSE_AD with the completion flag. The ad type and
   * counter are set only for the two unlock triggers, so other triggers log the bare event.
   */
  private fun log(state: AdState, trigger: AdTrigger) {
    if (state is AdState.Showing) {
      eventLogger.log(Event.VIEW_AD) {
        when (trigger) {
          AdTrigger.UNLOCK_IMAGE -> {
            adType(AdType.MEDIA_REWARD_AD)
            userProperties {
              // Adds one to the user's media reward ad count for each shown ad.
              incrementNumberOfMediaRewardAdsViewed(1)
            }
          }
          AdTrigger.UNLOCK_EPISODE -> {
            adType(AdType.SUB_CONTENT_REWARD_AD)
            userProperties {
              incrementNumberOfSubContentRewardAdsViewed(1)
            }
          }
          else -> {
            // No-op
          }
        }
      }
    } else if (state is AdState.Closed) {
      eventLogger.log(Event.CLOSE_AD) {
        when (trigger) {
          AdTrigger.UNLOCK_IMAGE -> {
            adType(AdType.MEDIA_REWARD_AD)
          }
          AdTrigger.UNLOCK_EPISODE -> {
            adType(AdType.SUB_CONTENT_REWARD_AD)
          }
          else -> {
            // No-op
          }
        }
        // Set for every trigger, outside the when.
        isAdCompleted(state.adCompleted)
      }
    }
  }

  @UiThread
  fun clickSubscriptionButton(button: PaywallSubscriptionButton) {
    authorisation.subscriptionSuccess(skuDetails = button.skuDetails)
  }

  @UiThread
  fun clickCloseButton() {
    authorisation.subscriptionCancel()
  }

  /**
   * The retry wraps the whole chain, so a retry re-emits Verifying and waits the delay again
   * before calling verify. Unlocking runs only after verification succeeds.
   */
  private fun verifyAdView(adViewId: String): Completable {
    return Completable
        .fromCallable { adVerificationStateRelay.onNext(AdVerificationState.Verifying) }
        .delay(AD_VERIFY_DELAY, TimeUnit.SECONDS, schedulers.computation())
        .andThen(adViewVerifier.verify(adViewId))
        .retryWhen(
            RetryWithExponentialBackoff(
                retryCount = 1,
                delayMs = 1000L,
                scheduler = schedulers.io()
            )
        )
        .andThen(handleAdVerifiedState(adViewId))
  }

  private fun handleAdCloseState(): Completable {
    // Cancels only when no verification has started; otherwise it completes without doing
    // anything.
    return adVerificationStateRelay
        .asFlowable().firstElement()
        .filter { it is AdVerificationState.None }
        .flatMapCompletable { handleCancelState() }
  }

  private fun handleAdVerifiedState(adViewId: String): Completable {
    return argsRelay
        .asFlowable()
        .firstElement()
        .flatMapCompletable { args ->
          Completable.fromCallable {
            when (args) {
              is PaywallArguments.UnlockEpisode -> {
                authorisation.paywallEpisodeUnlocked(adViewId = adViewId)
              }
              is PaywallArguments.UnlockImage -> {
                authorisation.paywallImageUnlocked(
                    messageId = args.id,
                    imageUrl = args.imageUrl
                )
              }
              is PaywallArguments.Onboarding -> authorisation.authorisationCancel()
            }
          }
        }
  }

  private fun handleNoFillState(): Completable {
    return Completable.fromCallable {
      // Wrapped in fromCallable so the call happens at subscription, inside the ad stream, rather
      // than when the Completable is built.
      authorisation.paywallNoFill()
    }
  }

  private fun handleCancelState(): Completable {
    return Completable.fromCallable {
      authorisation.authorisationCancel()
    }
  }

  private sealed class AdVerificationState {
    object None : AdVerificationState()
    object Verifying : AdVerificationState()
  }

  companion object {
    /**
     * In seconds, as verifyAdView passes TimeUnit.SECONDS.
     */
    const val AD_VERIFY_DELAY = 1L
  }
}
