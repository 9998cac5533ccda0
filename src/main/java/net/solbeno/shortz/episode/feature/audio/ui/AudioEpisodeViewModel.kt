/*
 * Backs the audio episode screen by turning pushed-in episode validation states into view state,
 * one-shot view effects, audio playback and logging. Each validation state from
 * updateEpisodeValidationState is handled once on a shared, replayed view-state stream, and a
 * successful one seeds viewStateRelay; later edits such as ranking or end-panel changes copy the
 * latest state and push it back into that relay. Player states flow through
 * observeAudioPlayerState, which drives controller commands, the end panel, player reset and
 * progress storage, while controller actions arrive through handleControllerAction. Most streams,
 * including episode, story and episodeContext, emit nothing until a validation state has been
 * pushed.
 */
package net.solbeno.shortz.episode.feature.audio.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.event.schema.eventProperties
import net.solbeno.media.api.AudioItem
import net.solbeno.media.api.AudioPlayer
import net.solbeno.media.api.PlayerState
import net.solbeno.media.api.SeekDirection
import net.solbeno.models.ktx.isFirst
import net.solbeno.models.ktx.nextEpisode
import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.models.service.story.Story
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.nav.api.arguments.StoryArguments
import net.solbeno.shortz.episode.feature.audio.interactor.AudioEpisodeLoggingInteractor
import net.solbeno.shortz.episode.feature.audio.interactor.ListeningProgressInteractor
import net.solbeno.shortz.episode.feature.audio.ktx.updateControllersPlaybackState
import net.solbeno.shortz.episode.feature.audio.ktx.updateControllersProgressState
import net.solbeno.shortz.episode.feature.audio.model.ChangeListeningStatusEventMetadata
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor
import net.solbeno.shortz.episode.feature.episode.model.EpisodeValidationState
import net.solbeno.shortz.episode.interactor.ConsumeContentLoggingInteractor
import net.solbeno.shortz.episode.interactor.RateAppInteractor
import net.solbeno.shortz.episode.interactor.ShareEpisodeInteractor
import net.solbeno.shortz.episode.model.ScreenVisibility
import net.solbeno.shortz.ranking.interactor.RankingLoggingInteractor
import net.solbeno.shortz.ranking.interactor.RankingStatesMapper
import net.solbeno.shortz.ranking.model.LoggableRating
import net.solbeno.shortz.ranking.model.RankingAction
import net.solbeno.shortz.ranking.model.RankingState
import net.solbeno.shortz.ui.ext.badgesForLogging
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.types.ConsumeMethod
import net.solbeno.types.EventPropertyAction
import net.solbeno.types.Percentage
import net.solbeno.types.Url
import net.solbeno.ui.core.share.ContentSharer
import timber.log.Timber

/**
 * Holds the relays that carry screen state between the public entry points; the init block
 * subscribes to viewState, so its shared connection starts at construction.
 */
class AudioEpisodeViewModel @Inject constructor(
    private val episodeStateInteractor: EpisodeStateInteractor,
    private val audioPlayer: AudioPlayer,
    private val episodeProgress: EpisodeProgress,
    private val listeningProgressInteractor: ListeningProgressInteractor,
    private val audioEpisodeLoggingInteractor: AudioEpisodeLoggingInteractor,
    private val consumeContentLoggingInteractor: ConsumeContentLoggingInteractor,
    private val schedulers: RxSchedulers,
    private val rankingLoggingInteractor: RankingLoggingInteractor,
    private val shareInteractor: ShareEpisodeInteractor,
    private val rankingMapper: RankingStatesMapper,
    private val rateAppInteractor: RateAppInteractor,
    sharer: ContentSharer
) : ViewModel() {

    /**
     * Built only by buildViewState and afterwards changed only through copy, so each push replaces
     * the whole state.
     */
    data class ViewState(
            val appearance: Appearance,
            val episodeEnd: EpisodeEnd
    ) {
        data class Appearance(
                val toolbarTitle: String,
                val toolbarSubtitle: String,
                val episodeName: String,
                val storyName: String,
                val image: Url,
                val imageTinyThumb: Url
        )

        data class EpisodeEnd(
                val episodeEndVisible: Boolean,
                val rankingState: RankingState
        )
    }

    /**
     * Effects are pushed into viewEffectRelay and delivered through viewEffect on the main
     * scheduler.
     */
    sealed class ViewEffect {
        data class ShowAuthorisationDialog(val episodeId: String) : ViewEffect()
        data class Navigate(val args: NavArguments) : ViewEffect()
        object ShowGenericError : ViewEffect()
        object ShowAdFillError : ViewEffect()
        object NavigateBack : ViewEffect()
    }

    private val argsRelay: FlowableProcessorFacade<EpisodeArguments> = BehaviorRelay.create<EpisodeArguments>().toSerializedBuffered()
    private val viewEffectRelay: FlowableProcessorFacade<ViewEffect> = PublishRelay.create<ViewEffect>().toSerializedBuffered()
    private val viewStateRelay: FlowableProcessorFacade<ViewState> = BehaviorRelay.create<ViewState>().toSerializedBuffered()
    /**
     * Handed unchanged to all three logging observers in setupLogging.
     */
    private val progressMetadataRelay: FlowableProcessorFacade<ChangeListeningStatusEventMetadata> =
        BehaviorRelay.create<ChangeListeningStatusEventMetadata>().toSerializedBuffered()
    private val screenVisibilityRelay: FlowableProcessorFacade<ScreenVisibility> =
        BehaviorRelay.create<ScreenVisibility>().toSerializedBuffered()
    private val episodeValidationStateRelay: FlowableProcessorFacade<EpisodeValidationState> =
        BehaviorRelay.create<EpisodeValidationState>().toSerializedBuffered()
    /**
     * Starts as UNDEFINED and is handed to the ranking logging interactor together with the
     * ranking state stream.
     */
    private val loggedRatingRelay =
        BehaviorRelay.createDefault(LoggableRating.UNDEFINED).toSerializedBuffered()
    /**
     * Starts false and is set to true by switchConsumptionMode; two of the logging observers in
     * setupLogging read it.
     */
    private val isConsumptionModeSwitchRequestedRelay =
        BehaviorRelay.createDefault(false).toSerializedBuffered()
    /**
     * Has no default value, so setupLogging's firstElement on it waits until a seek action has
     * been recorded.
     */
    private val lastSeekActionRelay =
        BehaviorRelay.create<EventPropertyAction.SeekAction>().toSerializedBuffered()

    /**
     * Holds the viewState replay connection and the ranking logging subscription, both dropped in
     * onCleared.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    val viewEffect: Flowable<ViewEffect> =
            viewEffectRelay
                    .asFlowable()
                    .observeOn(schedulers.main())

    /**
     * doOnNext runs once per validation state because replay(1).autoConnect shares a single
     * upstream subscription; switchMap then follows viewStateRelay, which replays its latest value
     * to each new inner subscription. The replayed latest state lets applyRankingAction and
     * updateEpisodeEndVisibility read the current state with firstElement. If the chain errors,
     * the error and back effects are pushed.
     */
    private val viewState: Flowable<ViewState> =
            episodeValidationState()
                    .doOnNext { handleEpisodeValidationState(it) }
                    .doOnError { showGenericErrorAndExit() }
                    .switchMap { viewStateRelay.asFlowable() }
                    .distinctUntilChanged()
                    .replay(1)
                    .autoConnect(1, disposable::add)
                    .observeOn(schedulers.computation())

    /**
     * distinctUntilChanged keeps ranking or end-panel edits from re-emitting an unchanged
     * appearance.
     */
    val appearanceViewState: Flowable<ViewState.Appearance> =
            viewState
                    .map(ViewState::appearance)
                    .distinctUntilChanged()
                    .observeOn(schedulers.main())

    /**
     * Re-emits only when end visibility or ranking state changes, so appearance-only updates are
     * filtered out.
     */
    val episodeEndViewState: Flowable<ViewState.EpisodeEnd> =
            viewState
                    .map(ViewState::episodeEnd)
                    .distinctUntilChanged()
                    .observeOn(schedulers.main())

    /**
     * Derived from the same validation stream; story() takes its first value or errors if it
     * completes empty.
     */
    private val story = episodeStateInteractor.storyCache(episodeValidationState())

    init {
        observeRankingStateForLogging()
    }

    /**
     * Only Success can produce view state; Dismiss and Error push the error then back effects, and
     * RequireAuthorisation asks the UI for authorisation while the view state stays unset.
     */
    private fun handleEpisodeValidationState(validationResult: EpisodeValidationState) {
        when (validationResult) {
            is EpisodeValidationState.Dismiss -> {
                Timber.e("Dismissing Episode while locked but Authorised")
                showGenericErrorAndExit()
            }

            is EpisodeValidationState.Error -> {
                Timber.e("Error")
                showGenericErrorAndExit()
            }

            is EpisodeValidationState.RequireAuthorisation -> {
                Timber.d("Starting Auth Process")
                viewEffectRelay.onNext(ViewEffect.ShowAuthorisationDialog(validationResult.episodeId))
            }

            is EpisodeValidationState.Success -> {
                // An episode without audio data gets no view state, so the screen shows the error
                // and leaves instead of rendering.
                if (validationResult.validatedEpisode.episode.shortzcasts == null) {
                    Timber.d("Required audio data missing for Episode: ${validationResult.validatedEpisode.episode.uuid}")
                    showGenericErrorAndExit()
                    return
                }
                Timber.d("Success. Episode: ${validationResult.validatedEpisode.episode.uuid}")
                viewStateRelay.onNext(buildViewState(validationResult.validatedEpisode.episode))
            }
        }
    }

    /**
     * Every new episode starts with the end panel hidden and ranking Idle; the episode title fills
     * both the toolbar title and the episode name.
     */
    private fun buildViewState(episode: Episode): ViewState {
        return ViewState(
                appearance = ViewState.Appearance(
                        toolbarTitle = episode.title,
                        toolbarSubtitle = episode.storyTitle,
                        episodeName = episode.title,
                        storyName = episode.storyTitle,
                        image = Url(episode.thumbImageUrl),
                        imageTinyThumb = Url(episode.thumbImageMicrothumb)
                ),
                episodeEnd = ViewState.EpisodeEnd(
                        episodeEndVisible = false,
                        rankingState = RankingState.Idle
                )
        )
    }

    fun episode(): Maybe<Episode> {
        return episodeStateInteractor.episode(episodeValidationState())
    }

    /**
     * requireNotNull throws when audio data is absent, which surfaces as an error of this Maybe;
     * an empty episode or story gives an empty Maybe.
     */
    fun initialAudioItem(): Maybe<AudioItem> {
        return episodeContext()
                .map {
                    AudioItem(
                            it,
                            Uri.parse(requireNotNull(it.episode.shortzcasts).audioUrl),
                            Uri.parse(it.episode.imageUrl)
                    )
                }
                .observeOn(schedulers.main())
    }

    fun initWith(arguments: EpisodeArguments) {
        argsRelay.onNext(arguments)
    }

    fun updateEpisodeValidationState(state: EpisodeValidationState) {
        episodeValidationStateRelay.onNext(state)
    }

    fun story(): Single<Story> {
        return story.firstOrError()
    }

    /**
     * Waits for the first moment the end panel is hidden while the screen is a visible foreground,
     * then starts playback once; later visibility changes do not replay it, and if the condition
     * is never met nothing plays.
     */
    fun setupAudioPlay(item: AudioItem): Flowable<PlayerState> {
        return Flowable.combineLatest(
            episodeEndViewState,
            screenVisibilityRelay.asFlowable(),
            { endState, screenVisibility ->
                !endState.episodeEndVisible && screenVisibility == ScreenVisibility.Foreground(
                    visible = true
                )
            }
        )
            .filter { value -> value }
            .firstElement()
            .flatMapPublisher { audioPlayer.play(item) }
    }

    fun audioState(): Flowable<PlayerState> {
        return audioPlayer.state()
    }

    fun releaseAudioPlayer() {
        audioPlayer.release()
    }

    /**
     * The seek action is recorded before seeking so logging reads the matching cause when the
     * player reports the new position.
     */
    fun seekToPosition(positionMs: Long) {
        lastSeekActionRelay.onNext(EventPropertyAction.SeekAction.Manual)
        audioPlayer.seekToPosition(positionMs)
    }

    /**
     * Falls back to zero in every failure path, e.g. a stored record with null audioProgress
     * yields 0, as does an episode with no record or a failed lookup.
     */
    fun audioEpisodeProgress(): Single<Long> {
        return episodeStateInteractor.validatedEpisode(episodeValidationState())
                .firstElement()
                .map { it.episode.uuid }
                .flatMap { episodeProgress.episodeProgress(it) }
                .map { it.audioProgress ?: 0L }
                .defaultIfEmpty(0L)
                .onErrorReturnItem(0L)
    }

    /**
     * The mapper may return null for an action, in which case the view state is left unchanged;
     * Rate also triggers the app rating, and Share runs the share flow only after the state update
     * completes.
     */
    fun applyRankingAction(action: RankingAction): Completable {
        return viewState.firstElement()
                .doOnSuccess { viewState ->
                    val newRankingState =
                        rankingMapper.resolveNewState(action)?.let { resolvedRankingState ->
                            viewState.episodeEnd.copy(rankingState = resolvedRankingState)
                        }

                    newRankingState?.let {
                        viewStateRelay.onNext(viewState.copy(episodeEnd = newRankingState))
                    }
                }
                .doOnSuccess {
                    if (action is RankingAction.Rate) {
                        rateAppInteractor.rateApp()
                    }
                }.ignoreElement()
                .andThen(if (action is RankingAction.Share) share() else Completable.complete())
    }

    /**
     * Logs consumption with the current episode context and an empty Maybe as the last argument.
     */
    fun logConsumeContent(origin: String, consumeMethod: ConsumeMethod): Completable =
        consumeContentLoggingInteractor.logConsumeContent(
            origin,
            consumeMethod,
            episodeContext(),
            Maybe.empty()
        )

    /**
     * The progress step sees every player state; after distinctStateType only changes of state
     * type reach the playback commands, end-panel update, reset and storage, e.g. successive
     * Playing updates with new positions stop at the progress step.
     */
    fun observeAudioPlayerState(submitCommand: (ConsumptionControllerCommand) -> Unit): Completable =
        audioState()
            .doOnNext { Timber.d("Audio state: $it") }
            .updateControllersProgressState(submitCommand)
            .distinctStateType()
            .updateControllersPlaybackState(submitCommand)
            .updateEpisodeEndVisibility()
            .resetOnFinish()
            .storeListeningProgress()


    /**
     * Each action is mapped to a Completable that runs when subscribed; unlisted actions complete
     * without effect.
     */
    fun handleControllerAction(
        action: ConsumptionControllerAction,
        submitCommand: (ConsumptionControllerCommand) -> Unit
    ): Completable =
        when (action) {
            is ConsumptionControllerAction.PlayOrPause -> togglePlayPause()
            is ConsumptionControllerAction.Restart -> Completable.fromCallable { seekToPosition(0L) }
            is ConsumptionControllerAction.SeekBack -> seekBackward()
            is ConsumptionControllerAction.SeekForward -> seekForward()
            is ConsumptionControllerAction.SeekTo ->
                seekToPercentage(
                    Percentage(action.newPercentage),
                    EventPropertyAction.SeekAction.Manual
                )

            is ConsumptionControllerAction.SetSpeed -> setSpeed(action.speed, submitCommand)
            is ConsumptionControllerAction.Next -> next(submitCommand)
            is ConsumptionControllerAction.Reset -> reset(submitCommand)
            is ConsumptionControllerAction.SwitchConsumptionMode -> switchConsumptionMode()
            is ConsumptionControllerAction.Share -> share()
            else -> Completable.complete()
        }

    /**
     * Each observer gets fresh episode and story Maybes; the merged Completable completes when all
     * three complete and errors as soon as any of them errors.
     */
    fun setupLogging(): Completable =
        audioEpisodeLoggingInteractor.observeScreenVisibilityForLogging(
            audioState(),
            screenVisibilityRelay.asFlowable(),
            story().toMaybe(),
            episode(),
            progressMetadataRelay,
            isConsumptionModeSwitchRequestedRelay.asFlowable()
        )
            .mergeWith(
                audioEpisodeLoggingInteractor.observePlayerStateForLogging(
                    audioState(),
                    episode(),
                    story().toMaybe(),
                    progressMetadataRelay,
                    lastSeekActionRelay.asFlowable().firstElement()
                )
            )
            .mergeWith(
                audioEpisodeLoggingInteractor.observeSwitchConsumptionModeRequestForLogging(
                    episode(),
                    story().toMaybe(),
                    progressMetadataRelay,
                    audioState(),
                    isConsumptionModeSwitchRequestedRelay.asFlowable()
                )
            )

    fun setScreenVisibility(value: ScreenVisibility) {
        screenVisibilityRelay.onNext(value)
    }

    /**
     * Builds story navigation arguments whose event properties record the list title, position,
     * visible badges and whether the story already has progress.
     */
    fun onSimilarStoryClick(story: StoryViewItem, moduleTitle: String, position: Int) {
        val storyId = story.id

        val storyEventProperties = eventProperties {
            listName(moduleTitle)
            position(position)
            badgesVisible(story.badgesForLogging())
            startedConsumingContent(story.progress != null)
        }

        val args = StoryArguments(
            itemId = storyId,
            eventContext = storyEventProperties,
            origin = moduleTitle
        )

        viewEffectRelay.onNext(ViewEffect.Navigate(args))
    }

    fun shouldAllowToRateApp(): Boolean {
        return rateAppInteractor.shouldAllowToRateApp()
    }

    private fun episodeValidationState(): Flowable<EpisodeValidationState> {
        return episodeValidationStateRelay.asFlowable()
    }

    /**
     * Compares runtime classes only, so two states of the same type with different fields count as
     * duplicates.
     */
    private fun Flowable<PlayerState>.distinctStateType() =
        distinctUntilChanged { lastState, newState -> lastState.javaClass == newState.javaClass }

    /**
     * Re-emits the same player state only after the end-panel update has completed.
     */
    private fun Flowable<PlayerState>.updateEpisodeEndVisibility() =
        flatMap { playerState ->
            updateEpisodeEndVisibility(playerState).andThen(Flowable.just(playerState))
        }

    /**
     * Stores progress for each state passed in and, on dispose, stores one more snapshot from the
     * player's current state in a fire-and-forget subscription; errors are logged and still
     * propagate.
     */
    private fun Flowable<PlayerState>.storeListeningProgress() =
        doOnNext { Timber.d("Should store audio progress...") }
            .flatMapCompletable { playerState -> listeningProgressInteractor.storeListeningProgress(Maybe.just(playerState), episodeContext()) }
            .doOnDispose {
                listeningProgressInteractor.storeListeningProgress(
                    audioPlayer.state().firstElement(),
                    episodeContext()
                ).subscribe()
            }
            .doOnError { throwable -> Timber.d(throwable, "Failed to store audio progress") }

    /**
     * Runs downstream of the end-panel update, so the player is reset only after an Ended state
     * has been checked for showing the panel.
     */
    private fun Flowable<PlayerState>.resetOnFinish() =
        doOnNext { playerState ->
            if (playerState is PlayerState.Ended) {
                audioPlayer.resetState()
            }
        }

    /**
     * Empty if either the episode or the story has not yet been resolved.
     */
    private fun episodeContext(): Maybe<EpisodeContext> {
        return Maybe.zip(
            episode(),
            story.firstElement(),
            { episode, story -> EpisodeContext(story, episode) }
        )
    }

    /**
     * The error effect is pushed before the back effect so the UI can show it before leaving.
     */
    private fun showGenericErrorAndExit() {
        viewEffectRelay.onNext(ViewEffect.ShowGenericError)
        viewEffectRelay.onNext(ViewEffect.NavigateBack)
    }

    /**
     * Shows the end panel only for Ended states where the episode is the story's first or has no
     * next one; e.g. an Ended state for a middle episode with a successor leaves the panel hidden.
     */
    private fun updateEpisodeEndVisibility(state: PlayerState): Completable =
        Single.just(state)
            .observeOn(schedulers.computation())
            .filter { it is PlayerState.Ended }
            .flatMap { episodeContext() }
            .filter { it.episode.isFirst(it.story) || it.nextEpisode() == null }
            .flatMapCompletable { updateEpisodeEndVisibility(true) }

    /**
     * Copies the current view state and pushes it into viewStateRelay, which flows back out
     * through viewState.
     */
    private fun updateEpisodeEndVisibility(isEpisodeEndVisible: Boolean): Completable =
        viewState.firstElement()
            .doOnSuccess { viewState ->
                val newEpisodeEndModel =
                    viewState.episodeEnd.copy(
                        episodeEndVisible = isEpisodeEndVisible
                    )
                viewStateRelay.onNext(viewState.copy(episodeEnd = newEpisodeEndModel))
            }.ignoreElement()

    /**
     * There is no distinct step here, so every view state emission passes its ranking state on,
     * including repeats caused by end-panel changes.
     */
    private fun observeRankingStateForLogging() {
        viewState.map(ViewState::episodeEnd)
            .map { it.rankingState }
            .let { rankingStates ->
                rankingLoggingInteractor.observeStateForLogging(
                    rankingStates,
                    episodeContext(),
                    loggedRatingRelay,
                    Maybe.empty()
                )
            }
            .subscribe()
            .addTo(disposable)
    }

    private fun togglePlayPause(): Completable =
        Completable.fromCallable { audioPlayer.togglePlayPause() }

    /**
     * Next reaches this path with End as the seek action, so logging separates skipping from
     * manual seeks.
     */
    private fun seekToPercentage(
        percentage: Percentage, seekAction: EventPropertyAction.SeekAction
    ): Completable =
        Completable.fromCallable {
            lastSeekActionRelay.onNext(seekAction)
            audioPlayer.seekToPercentage(percentage)

            // Seeking to the end triggers the player's end state
            if (percentage.value == 100) {
                audioPlayer.play()
            }
        }

    /**
     * SEEK_INTERVAL of 15 seconds converts to 15000 ms per step.
     */
    private fun seekForward(): Completable =
        Completable.fromCallable {
            lastSeekActionRelay.onNext(EventPropertyAction.SeekAction.Forward_15s)
            audioPlayer.seekAdvance(
                TimeUnit.SECONDS.toMillis(SEEK_INTERVAL),
                SeekDirection.FORWARD
            )
        }

    private fun seekBackward(): Completable =
        Completable.fromCallable {
            lastSeekActionRelay.onNext(EventPropertyAction.SeekAction.Back_15s)
            audioPlayer.seekAdvance(
                TimeUnit.SECONDS.toMillis(SEEK_INTERVAL),
                SeekDirection.BACKWARD
            )
        }

    /**
     * Controllers are told the new speed only after the player accepted it without throwing.
     */
    private fun setSpeed(
        speed: Float,
        submitCommand: (ConsumptionControllerCommand) -> Unit
    ): Completable =
        Completable.fromCallable { audioPlayer.setSpeed(speed) }
            .doOnComplete { submitCommand(ConsumptionControllerCommand.SetSpeed(speed)) }

    /**
     * Seeks to 100 percent, which also calls play, then tells the controllers the episode is
     * finished.
     */
    private fun next(submitCommand: (ConsumptionControllerCommand) -> Unit): Completable =
        seekToPercentage(Percentage(100), EventPropertyAction.SeekAction.End)
            .doOnComplete { submitCommand(ConsumptionControllerCommand.FinishEpisode) }

    /**
     * Hides the end panel first, then restores speed to 1.0, seeks to the start, resets the
     * controllers and applies ChangeResponse to the ranking state.
     */
    private fun reset(submitCommand: (ConsumptionControllerCommand) -> Unit): Completable =
        updateEpisodeEndVisibility(false)
            .doOnComplete {
                lastSeekActionRelay.onNext(EventPropertyAction.SeekAction.Restart)
                audioPlayer.setSpeed(1.0f)
                seekToPosition(0L)
                submitCommand(ConsumptionControllerCommand.Reset)
            }
            .andThen(applyRankingAction(RankingAction.ChangeResponse))

    /**
     * Only records the request; the logging observers read the flag from the relay.
     */
    private fun switchConsumptionMode(): Completable =
        Completable.fromAction {
            isConsumptionModeSwitchRequestedRelay.onNext(true)
        }

    /**
     * Shares using the current episode context and an empty Maybe as the second argument.
     */
    private fun share(): Completable =
        shareInteractor.share(
            episodeContext(),
            Maybe.empty()
        )

    /**
     * Clearing the disposable disconnects the shared viewState and stops ranking logging;
     * releasing the player is left to releaseAudioPlayer.
     */
    override fun onCleared() {
        disposable.clear()
    }

    companion object {
        // Seconds to move on a single seek forward or backward
        private const val SEEK_INTERVAL = 15L
    }
}
