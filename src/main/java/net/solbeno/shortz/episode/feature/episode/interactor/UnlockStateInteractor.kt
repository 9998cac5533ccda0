/*
 * Turns authorisation dialog states into screen effects, unlocked-message bookkeeping and ad view
 * ids for the episode screen. Each state becomes a Completable of side effects through the
 * supplied callbacks. An image unlock first adds the message id to the shared set of unlocked ids,
 * then opens the image. Any error ends the whole stream after logging and showing a generic error
 * with back navigation. Subscription starts on the computation scheduler, and terminal signals
 * arrive on main.
 */
package net.solbeno.shortz.episode.feature.episode.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.authorisation.features.authorisation.model.UnlockState
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.nav.api.arguments.AuthorisationArguments
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeViewModel.ViewEffect
import timber.log.Timber

@Reusable
class UnlockStateInteractor @Inject constructor(
    private val schedulers: RxSchedulers
) {
    fun observeDialogState(
        dialogState: Flowable<UnlockState>,
        submitAdViewId: (String) -> Unit,
        submitViewEffect: (ViewEffect) -> Unit,
        unlockedMessagesIds: FlowableProcessorFacade<Set<String>>
    ): Completable =
        dialogState
            .flatMapCompletable { unlockState ->
                when (unlockState) {
                    is UnlockState.Cancel -> {
                        // Cancelling an image unlock only dismisses the dialog. Cancelling from
                        // any other origin leaves the screen.
                        when (unlockState.origin) {
                            is AuthorisationArguments.Origin.UnlockImage -> Completable.complete()
                            else -> Completable.fromCallable {
                                submitViewEffect(ViewEffect.NavigateBack)
                            }
                        }
                    }
                    is UnlockState.ImageUnlock -> appendUnlockedMessages(
                        unlockState.messageId,
                        unlockedMessagesIds
                    ).andThen(
                        Completable.fromCallable {
                            // The fullscreen image is requested only after the id is stored, so
                            // the message already counts as unlocked when shown.
                            submitViewEffect(
                                ViewEffect.ShowFullscreenImageDialog(unlockState.imageUrl)
                            )
                        }
                    )
                    is UnlockState.EpisodeUnlock -> Completable.fromCallable {
                        // The ad view id goes to the caller, which handles the episode unlock.
                        submitAdViewId(unlockState.adViewId)
                    }
                    is UnlockState.NoAdFillError -> Completable.fromCallable {
                        // The fill error is submitted before navigating back, so the message is
                        // queued ahead of leaving.
                        submitViewEffect(ViewEffect.ShowAdFillError)
                        submitViewEffect(ViewEffect.NavigateBack)
                    }
                    is UnlockState.AdLoadError, is UnlockState.Error -> Completable.fromCallable {
                        showGenericErrorAndExit(submitViewEffect)
                    }
                }
            }
            .doOnError {
                // The two error handlers run in order: the log is written first, then the generic
                // error and exit effects. After either, no further dialog states are handled.
                Timber.d(it, "Error while handling authorisation dialog states")
            }
            .doOnError {
                showGenericErrorAndExit(submitViewEffect)
            }
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.main())

    /**
     * Reads the first available set, where null counts as empty, and pushes a new set with the id
     * added. A duplicate id leaves the contents unchanged.
     */
    private fun appendUnlockedMessages(
        messageId: String,
        unlockedMessagesIds: FlowableProcessorFacade<Set<String>>
    ): Completable =
        unlockedMessagesIds
            .asFlowable()
            .firstOrError()
            .flatMapCompletable {
                Completable.fromCallable { unlockedMessagesIds.onNext(it.orEmpty() + messageId) }
            }

    /**
     * Shared by the ad-load, generic and stream error paths: the error effect comes first, then
     * navigation back.
     */
    private fun showGenericErrorAndExit(submitViewEffect: (ViewEffect) -> Unit) {
        submitViewEffect(ViewEffect.ShowGenericError)
        submitViewEffect(ViewEffect.NavigateBack)
    }
}
