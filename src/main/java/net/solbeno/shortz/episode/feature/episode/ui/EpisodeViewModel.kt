/*
 * Holds the state that one episode screen shares between its pages and the consumption controller.
 * initWith puts the arguments into a relay, and the validation-state cache is built from that
 * relay together with the ad view id relay. The story is derived from the validation-state cache.
 * The consumption-mode cache combines the arguments with the modes sent by switchMode.
 * setupController turns each mode into a Setup command, and submitControllerCommand holds every
 * other command until the first Setup. Caches that take the shared disposable stay tied to it
 * until onCleared clears it.
 */
package net.solbeno.shortz.episode.feature.episode.ui

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.authorisation.features.authorisation.model.UnlockState
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.BufferingWhileNotConsumedRelay
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.nav.api.arguments.LandingArguments
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeConsumptionModeInteractor
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeControllerStateInteractor
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeMuteStatusInteractor
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor
import net.solbeno.shortz.episode.feature.episode.interactor.NextEpisodeInteractor
import net.solbeno.shortz.episode.feature.episode.interactor.SimilarStoriesInteractor
import net.solbeno.shortz.episode.feature.episode.interactor.UnlockStateInteractor
import net.solbeno.shortz.episode.feature.episode.model.EpisodeValidationState
import net.solbeno.shortz.ui.model.story.StoryViewItem

/**
 * Parent view model of the episode screen, shared by the page fragments (chat, scroll, audio) and
 * the consumption controller: it validates the episode, holds the consumption mode, the mute
 * status, the unlocked messages, and passes controller actions and commands between them.
 */
class EpisodeViewModel @Inject constructor(
    private val schedulers: RxSchedulers,
    private val episodeStateInteractor: EpisodeStateInteractor,
    private val episodeConsumptionModeInteractor: EpisodeConsumptionModeInteractor,
    private val unlockStateInteractor: UnlockStateInteractor,
    private val episodeControllerStateInteractor: EpisodeControllerStateInteractor,
    private val nextEpisodeInteractor: NextEpisodeInteractor,
    private val similarStoriesInteractor: SimilarStoriesInteractor,
    private val muteStatusInteractor: EpisodeMuteStatusInteractor,
) : ViewModel() {

    /**
     * One-shot requests to the view, sent through viewEffectRelay and read by viewEffects on the
     * main thread. Navigate's flags default to 0, meaning no intent flags; requestMoreStories is
     * the only place here that sets any.
     */
    sealed class ViewEffect {
        object NavigateBack : ViewEffect()
        data class Navigate(val navArgs: NavArguments, val flags: Int = 0) : ViewEffect()
        object ShowGenericError : ViewEffect()
        object ShowAdFillError : ViewEffect()
        data class ShowFullscreenImageDialog(val imageUrl: String) : ViewEffect()
        data class SwitchMode(val mode: ConsumptionMode) : ViewEffect()
        data class ShowAuthorisationDialog(val episodeId: String) : ViewEffect()
    }

    /**
     * Owns the subscriptions that the caches below start with it; onCleared clears it, ending them
     * with the view model.
     */
    private val disposable = CompositeDisposable()

    /**
     * Behavior relay with no default: it keeps the latest arguments for late subscribers, and
     * everything derived from it waits until initWith is called.
     */
    private val argsRelay: FlowableProcessorFacade<EpisodeArguments> =
        BehaviorRelay.create<EpisodeArguments>().toSerializedBuffered()
    // An empty ad view id fetches the episode without the ad view header
    private val adViewIdRelay: FlowableProcessorFacade<String> =
        BehaviorRelay.createDefault("").toSerializedBuffered()
    /**
     * No default value; only switchMode pushes into it, and it is handed to the mode cache
     * together with the arguments.
     */
    private val consumptionModeRelay: FlowableProcessorFacade<ConsumptionMode> =
        BehaviorRelay.create<ConsumptionMode>().toSerializedBuffered()
    /**
     * Starts with an empty set, so unlockedMessagesIds emits at once, before any message is
     * unlocked.
     */
    private val unlockedMessagesIdsRelay: FlowableProcessorFacade<Set<String>> =
        BehaviorRelay.createDefault(emptySet<String>()).toSerializedBuffered()
    /**
     * No default: muteStatus emits nothing until submitMuteStatus runs. setupController passes
     * submitMuteStatus as the callback for the mode's default status.
     */
    private val muteStatusRelay: FlowableProcessorFacade<MuteStatus> =
        BehaviorRelay.create<MuteStatus>().toSerializedBuffered()
    /**
     * Publish relay: an action reaches only the subscribers present when it is sent, and nothing
     * is replayed.
     */
    private val controllerActionsRelay: FlowableProcessorFacade<ConsumptionControllerAction> =
        PublishRelay.create<ConsumptionControllerAction>().toSerializedBuffered()
    // Commands and effects sent while the controller or the view is gone wait for it
    private val controllerCommandsRelay = BufferingWhileNotConsumedRelay<ConsumptionControllerCommand>()
    private val viewEffectRelay = BufferingWhileNotConsumedRelay<ViewEffect>()
    /**
     * Holds a list until the first Setup command and is null after it. The null marks that setup
     * has happened and that commands may go straight to the controller.
     */
    private var commandsBeforeSetup: MutableList<ConsumptionControllerCommand>? = mutableListOf()

    private val episodeValidationState: Flowable<EpisodeValidationState> =
        episodeStateInteractor.episodeValidationStateCache(
            adViewIdRelay.asFlowable(),
            argsRelay.asFlowable(),
            disposable
        )

    private val consumptionMode: Flowable<ConsumptionMode> =
        episodeConsumptionModeInteractor.consumptionModeCache(
            argsRelay.asFlowable(),
            consumptionModeRelay,
            disposable
        )

    private val story = episodeStateInteractor.storyCache(episodeValidationState)

    /**
     * Built from the episode context, which waits for both the episode and the first story, and
     * from the stories-in-progress cache, which shares the view model's disposable.
     */
    val similarStories: Flowable<PagingData<StoryViewItem>> =
        similarStoriesInteractor.similarStoriesCache(
            episodeContext(),
            similarStoriesInteractor.storiesInProgressCache(disposable),
            viewModelScope,
            disposable
        )

    /**
     * The caches that take the arguments read them from this relay, so they wait for this call.
     */
    fun initWith(arguments: EpisodeArguments) {
        argsRelay.onNext(arguments)
    }

    /**
     * Sets the controller up with the idle state of each consumption mode, the first one and each
     * one switched to; the mute status starts from the mode's default.
     */
    fun setupController(): Completable =
        consumptionMode
            .switchMapMaybe { mode ->
                episodeControllerStateInteractor.idleState(
                    story,
                    episodeValidationState,
                    mode,
                    muteStatusInteractor.defaultStatus(
                        episodeValidationState.firstElement(),
                        mode,
                        ::submitMuteStatus
                    )
                )
            }
            .doOnNext { submitControllerCommand(ConsumptionControllerCommand.Setup(it)) }
            .ignoreElements()

    fun consumptionMode(): Flowable<ConsumptionMode> = consumptionMode

    /**
     * The unlock flow gets three outlets. It may set a new ad view id, which feeds the
     * validation-state cache; it may send view effects; and it may update the unlocked message
     * ids.
     */
    fun observeUnlockState(dialogState: Flowable<UnlockState>): Completable =
        unlockStateInteractor.observeDialogState(
            dialogState,
            adViewIdRelay::onNext,
            viewEffectRelay::onNext,
            unlockedMessagesIdsRelay
        )

    fun controllerActions(): Flowable<ConsumptionControllerAction> = controllerActionsRelay.asFlowable()

    fun submitControllerAction(action: ConsumptionControllerAction) {
        controllerActionsRelay.onNext(action)
    }

    fun controllerCommands(): Flowable<ConsumptionControllerCommand> = controllerCommandsRelay.asFlowable()

    /**
     * The controller applies a command to its current state, which only a Setup gives it, so the
     * episode screens' commands sent before the first Setup are held and sent after it.
     */
    @Synchronized
    fun submitControllerCommand(command: ConsumptionControllerCommand) {
        // Setup is tested first, so it always goes out at once. For example, commands A and B
        // submitted before Setup S reach the controller as S, A, B. A later Setup, such as one
        // from a mode switch, and every later command go out directly because the list is then
        // null. Synchronization keeps the check, the queueing, and the flush with its reset to
        // null from interleaving between threads.
        when {
            command is ConsumptionControllerCommand.Setup -> {
                controllerCommandsRelay.onNext(command)
                commandsBeforeSetup?.forEach(controllerCommandsRelay::onNext)
                commandsBeforeSetup = null
            }
            commandsBeforeSetup != null -> commandsBeforeSetup?.add(command)
            else -> controllerCommandsRelay.onNext(command)
        }
    }

    /**
     * Repeats of the same status are dropped, so subscribers react only to a change.
     */
    fun muteStatus(): Flowable<MuteStatus> = muteStatusRelay.asFlowable().distinctUntilChanged()

    fun submitMuteStatus(status: MuteStatus) {
        muteStatusRelay.onNext(status)
    }

    /**
     * Runs only when the Completable is subscribed; the mode enters the relay before the view is
     * told to switch.
     */
    fun switchMode(mode: ConsumptionMode): Completable =
        Completable.fromAction {
            consumptionModeRelay.onNext(mode)
            viewEffectRelay.onNext(ViewEffect.SwitchMode(mode))
        }

    /**
     * Reads only the first story and the current mode. The request is logged first, then the next
     * episode's arguments are fetched. If none come back, the Maybe is empty: nothing navigates,
     * and the Completable still completes.
     */
    fun requestNextEpisode(): Completable {
        val episode = episodeStateInteractor.episode(episodeValidationState)
        val story = story.firstElement()
        return nextEpisodeInteractor.logNextEpisodeRequest(story, episode)
            .andThen(nextEpisodeInteractor.arguments(episode, consumptionMode.firstElement(), story))
            .doOnSuccess { viewEffectRelay.onNext(ViewEffect.Navigate(it)) }
            .ignoreElement()
    }

    /**
     * More stories are found on the landing page, which becomes the only screen on the stack.
     */
    fun requestMoreStories(origin: String): Completable =
        Completable.fromAction {
            viewEffectRelay.onNext(
                ViewEffect.Navigate(LandingArguments(origin), Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

    fun viewEffects(): Flowable<ViewEffect> = viewEffectRelay.asFlowable().observeOn(schedulers.main())

    /**
     * Handed on in a later main-thread message: the audio page handles a state as soon as it gets
     * one, and a cached state given during its onCreate would show the authorisation dialog
     * before the page listens for it.
     */
    fun episodeValidationState(): Flowable<EpisodeValidationState> =
        episodeValidationState.observeOn(schedulers.main())

    fun unlockedMessagesIds(): Flowable<Set<String>> = unlockedMessagesIdsRelay.asFlowable()

    /**
     * Unlike switchMode, this sends the effect at once, with no subscription needed.
     */
    fun showAuthorisationDialog(episodeId: String) {
        viewEffectRelay.onNext(ViewEffect.ShowAuthorisationDialog(episodeId))
    }

    /**
     * Emits once both the episode and the first story exist; if either Maybe is empty, so is the
     * context.
     */
    private fun episodeContext(): Maybe<EpisodeContext> =
        Maybe.zip(
            episodeStateInteractor.episode(episodeValidationState),
            story.firstElement()
        ) { episode, story -> EpisodeContext(story, episode) }

    override fun onCleared() {
        disposable.clear()
    }
}
