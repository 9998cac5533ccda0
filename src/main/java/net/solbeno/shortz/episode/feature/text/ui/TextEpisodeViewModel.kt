/*
 * Drives a text episode screen through Rx relays: an episode validation state pushed in from
 * outside builds the view state, and a message position counter advances on manual or automatic
 * taps. Each tap passes throttling and a blocking flag, logs an event, checks the message it
 * reaches for timed actions, increments the position and may switch the reading state. Auto play,
 * ranking and unlocked-message state live in relays shared with interactors, which the view wires
 * up through bindController, observeAutoPlayer, observeMessages, setupNarration and setupLogging.
 * Chains that read the position wait until observeValidatedEpisode seeds it, and onCleared
 * disposes what is held in disposable.
 */
package net.solbeno.shortz.episode.feature.text.ui

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.ktx.hasTextProgress
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.episodeProperties
import net.solbeno.event.schema.log
import net.solbeno.models.ktx.nextEpisode
import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.episode.EpisodeMessageActionType
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.models.service.story.Story
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.shortz.ads.controller.RewardedAdController
import net.solbeno.shortz.ads.model.AdTrigger
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor
import net.solbeno.shortz.episode.feature.episode.model.EpisodeValidationState
import net.solbeno.shortz.episode.feature.text.interactor.ReadingProgressInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextAutoPlayInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextControllerActionsInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeLoggingInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeMessagesInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeNarrationInteractor
import net.solbeno.shortz.episode.feature.text.model.AutoPlayState
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.model.MessagesPadding
import net.solbeno.shortz.episode.feature.text.model.OnboardingState
import net.solbeno.shortz.episode.feature.text.model.ReadingState
import net.solbeno.shortz.episode.feature.text.model.TextEpisodeViewEffect
import net.solbeno.shortz.episode.feature.text.model.TextEpisodeViewState
import net.solbeno.shortz.episode.interactor.ConsumeContentLoggingInteractor
import net.solbeno.shortz.episode.interactor.RateAppInteractor
import net.solbeno.shortz.episode.interactor.ShareEpisodeInteractor
import net.solbeno.shortz.episode.ktx.isImage
import net.solbeno.shortz.ranking.interactor.RankingLoggingInteractor
import net.solbeno.shortz.ranking.interactor.RankingStatesMapper
import net.solbeno.shortz.ranking.model.LoggableRating
import net.solbeno.shortz.ranking.model.RankingAction
import net.solbeno.shortz.ranking.model.RankingState
import net.solbeno.types.ConsumeMethod
import net.solbeno.types.EventPropertyAction
import net.solbeno.types.Url
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Abstract base that holds all episode state in relays. Subclasses reach the interactors through
 * the protected properties, and reach the position only through setMessagePosition and
 * allMessages.
 */
abstract class TextEpisodeViewModel(
    protected val schedulers: RxSchedulers,
    protected val eventLogger: EventLogger,
    protected var episodeProgress: EpisodeProgress,
    protected val rewardedAdController: RewardedAdController,
    protected val readingProgressInteractor: ReadingProgressInteractor,
    protected val loggingInteractor: TextEpisodeLoggingInteractor,
    protected val consumeContentLoggingInteractor: ConsumeContentLoggingInteractor,
    protected val episodeStateInteractor: EpisodeStateInteractor,
    protected val messagesInteractor: TextEpisodeMessagesInteractor,
    protected val rankingLoggingInteractor: RankingLoggingInteractor,
    protected val controllerActionsInteractor: TextControllerActionsInteractor,
    protected val rankingMapper: RankingStatesMapper,
    protected val preferences: AppPreferences,
    protected val rateAppInteractor: RateAppInteractor,
    protected val autoPlayInteractor: TextAutoPlayInteractor,
    protected val narrationInteractor: TextEpisodeNarrationInteractor,
    protected val shareInteractor: ShareEpisodeInteractor,
    private val labelsProvider: TextEpisodeViewModelLabelsProvider,
    private val inputHandler: TextEpisodeViewModelInputHandler,
) : ViewModel() {

    companion object

    /**
     * Holds a Parcelable that the view may store here and read back; nothing in this class reads
     * or writes it.
     */
    var layoutManagerState: Parcelable? = null

    /**
     * Read only by observeValidatedEpisode, which takes the first arguments for their
     * resetEndState flag.
     */
    private val argsRelay = BehaviorRelay.create<EpisodeArguments>().toSerializedBuffered()
    private val viewEffectRelay = PublishRelay.create<TextEpisodeViewEffect>().toSerializedBuffered()
    private val viewStateRelay = BehaviorRelay.create<TextEpisodeViewState>().toSerializedBuffered()
    /**
     * Starts false and is set back to false on every tap that gets past the blocking check. It is
     * then handed to readingProgressInteractor so that a store can be tied to unsaved progress.
     */
    private val progressSavedRelay = BehaviorRelay.createDefault(false).toSerializedBuffered()
    /**
     * Carries both manual and automatic taps. Manual taps come from click, while Auto taps come
     * from the timers, the auto player and narration, and all of them are consumed in
     * observeClicks.
     */
    private val clickRelay = PublishProcessor.create<ClickType>()
    /**
     * The message position, with no default value. It counts shown messages from 1, so
     * getPreviousPosition turns it into the index of the last shown one. Any firstElement read
     * waits until observeValidatedEpisode or setMessagePosition emits.
     */
    private val messagePositionRelay = BehaviorProcessor.create<Int>()
    private val _autoPlayer = BehaviorRelay.create<AutoPlayState>().toSerializedBuffered()
    /**
     * Feeds allMessages and the image ad preload check. It starts empty, so before any update
     * every message id counts as locked.
     */
    private val unlockedMessagesIdsRelay = BehaviorRelay.createDefault<Set<String>>(emptySet()).toSerializedBuffered()
    private val loggedRatingRelay = BehaviorRelay.createDefault(LoggableRating.UNDEFINED).toSerializedBuffered()
    private val episodeValidationStateRelay = BehaviorRelay.create<EpisodeValidationState>().toSerializedBuffered()
    /**
     * Set to Idle by observeMessagePosition and observeAutoPlayer, and to an in-progress state by
     * startNewReadingMode. Logging reads it.
     */
    private val readingStateRelay = BehaviorRelay.create<ReadingState>().toSerializedBuffered()

    private val disposable = CompositeDisposable()
    /**
     * When true, observeClicks drops every tap. It is set by a BLOCKING_TIMEOUT_DELETE_ON_NEXT
     * message and by reaching the episode end, and cleared by the unblock timer and by reset.
     */
    private val blockingRelay = BehaviorProcessor.createDefault(false)
    private val unblockTimerRelay = PublishProcessor.create<Long>()
    private val rankingStateRelay = BehaviorProcessor.createDefault<RankingState>(RankingState.Idle)
    /**
     * Holds pending auto-advance timers. It is cleared on every incoming tap and at the episode
     * end, so a tap cancels any advance that was still waiting.
     */
    private val triggerTimerDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds pending unblock timers. Only reactOnEndState clears it.
     */
    private val unblockTimerDisposable = CompositeDisposable()

    private val story: Flowable<Story> = episodeStateInteractor.storyCache(episodeValidationState())
    /**
     * Shared list of every message, derived from the validated episode, the story and the unlocked
     * ids. replay(1) hands the latest list to later subscribers, so one-shot reads such as
     * firstElement see the current list without rebuilding it.
     */
    protected val allMessages: Flowable<List<MessageViewItem>> =
        messagesInteractor.allMessages(episodeStateInteractor.validatedEpisode(episodeValidationState()), story, unlockedMessagesIdsRelay.asFlowable())
            .replay(1)
            .autoConnect()

    val viewEffect: Flowable<TextEpisodeViewEffect> = viewEffectRelay
        .asFlowable()
        .observeOn(schedulers.main())

    /**
     * Each validation state is counted, handled as a side effect, and then switched to
     * viewStateRelay. The doOnNext runs before switchMap subscribes, so the state built for a
     * Success is already in the relay and is the first value replayed. autoConnect adds the
     * connection to disposable, so onCleared ends it.
     */
    val viewState : Flowable<TextEpisodeViewState> = episodeValidationState()
        .scan<Pair<Int, EpisodeValidationState?>>(0 to null) { (successStateCount, _), state ->
            val counterIncrement = if (state is EpisodeValidationState.Success) 1 else 0
            // Only Success states raise the count. For example, Success, RequireAuthorisation,
            // Success gives counts 1, 1, 2, so only the third emission resets the messages. The
            // seed pair (0, null) is removed by the filter below.
            successStateCount + counterIncrement to state
        }
        .filter { (_, state) -> state != null }
        .doOnError { showGenericErrorAndExit() }
        .doOnNext { (successStateCount, state) -> handleEpisodeValidationState(requireNotNull(state), successStateCount) }
        .switchMap { viewStateRelay.asFlowable() }
        .observeOn(schedulers.main())
        .distinctUntilChanged()
        .replay(1)
        .autoConnect(1, disposable::add)

    /**
     * The three slices below each emit only when their own part of the view state changes.
     */
    val appearanceViewState = viewState
        .map { it.appearance }
        .distinctUntilChanged()

    val onboardingViewState = viewState
        .map { it.onboarding }
        .distinctUntilChanged()

    val dataViewState = viewState
        .map { it.data }
        .distinctUntilChanged()

    val autoPlayState = _autoPlayer
        .asFlowable()
        .observeOn(schedulers.main())

    /**
     * Combines all messages with the current position and the onboarding continue label. The
     * interactor is given toggleOnboarding as a callback so it can move the onboarding on; the
     * result is replayed like allMessages.
     */
    private val transformedMessages: Flowable<List<MessageViewItem>> =
        messagesInteractor.transformedMessages(allMessages, messagePositionRelay, labelsProvider.onboardingContinueLabelRes) { onboardingState: OnboardingState ->
            toggleOnboarding(onboardingState = onboardingState)
        }.replay(1).autoConnect()

    /**
     * These subscriptions start at construction, so clicks and timers are already listened to
     * before any validation state arrives.
     */
    init {
        observeClicks()
        observeUnblockTimer()
        observeValidatedEpisode()
        observeMessagePosition()
    }

    /**
     * Disposes every subscription added to disposable, including the viewState connection and the
     * init observers.
     */
    override fun onCleared() {
        disposable.clear()
    }

    /**
     * Does nothing unless the first validated episode is restricted. Both ad loads then run in
     * parallel, and a failure is only logged, so the returned Completable always completes.
     */
    fun preloadAds(): Completable {
        return episodeStateInteractor.validatedEpisode(episodeValidationState())
            .firstElement()
            .filter { it.restricted }
            .flatMapCompletable {
                // The image ad loads only while some image message is still locked. The episode ad
                // loads only when a next episode exists; either may finish empty without loading.
                Completable.mergeArray(
                    preloadUnlockImageVideoAd(),
                    preloadUnlockEpisodeVideoAd()
                )
            }
            .doOnError { Timber.d(it,"Ad preloading has failed") }
            .onErrorComplete()
    }

    /**
     * Reads the current view state and writes a copy with the new onboarding state. Nothing
     * happens if onboarding is already Completed or already equal to the request, so a completed
     * onboarding can't be reopened. If no view state exists yet, it waits for one.
     */
    fun toggleOnboarding(onboardingState: OnboardingState): Completable {
        return viewState.firstElement()
            .filter { state ->
                state.onboarding.state !is OnboardingState.Completed &&
                    state.onboarding.state != onboardingState
            }
            .doOnSuccess { state ->
                val newOnboardingState = state.onboarding.copy(state = onboardingState)
                // Replacing the state object makes onboardingViewState emit, because
                // distinctUntilChanged lets the changed onboarding through.
                viewStateRelay.onNext(state.copy(onboarding = newOnboardingState))
            }
            .doOnSuccess {
                // Runs only when the filter passed, so the preference is written at most once per
                // actual transition to Completed.
                if (onboardingState is OnboardingState.Completed) {
                    // mark the onboarding as shown
                    preferences.showEpisodeOnboarding = false
                }
            }
            .onErrorComplete()
            .ignoreElement()
    }

    fun updateUnlockedMessagesIds(unlockedMessagesIds: Set<String>) {
        unlockedMessagesIdsRelay.onNext(unlockedMessagesIds)
    }

    /**
     * Entry point for the validation state that viewState, allMessages, story and every episode()
     * read depend on.
     */
    fun updateEpisodeValidationState(state: EpisodeValidationState) {
        episodeValidationStateRelay.onNext(state)
    }

    fun click() {
        clickRelay.onNext(ClickType.Manual)
    }

    /**
     * Lets subclasses move the position directly. Like every position write, it also drives
     * transformedMessages and the reading-state checks.
     */
    protected fun setMessagePosition(position: Int) {
        messagePositionRelay.onNext(position)
    }

    private fun episodeValidationState(): Flowable<EpisodeValidationState> =
        episodeValidationStateRelay.asFlowable()

    private fun episode(): Maybe<Episode> =
        episodeStateInteractor.episode(episodeValidationState())

    /**
     * Only Success produces a view state. Dismiss and Error show the error and close, and
     * RequireAuthorisation only asks the view for an auth dialog, so no new state is pushed.
     */
    private fun handleEpisodeValidationState(state: EpisodeValidationState, successStateCount: Int) {
        when (state) {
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
                viewEffectRelay.onNext(
                    TextEpisodeViewEffect.ShowAuthorisationDialog(state.episodeId)
                )
            }
            is EpisodeValidationState.Success -> {
                Timber.d("Success. Episode: ${state.validatedEpisode.episode.uuid}")
                // Building a fresh state clears the message list and reloads the onboarding state
                // from preferences.
                viewStateRelay.onNext(buildTextEpisodeViewState(state.validatedEpisode.episode))
                // A count above 1 means an earlier Success was already shown, so the old message
                // items must be purged.
                maybeResetMessagesOnSuccessState(successStateCount)
            }
        }
    }

    private fun buildTextEpisodeViewState(episode: Episode) = TextEpisodeViewState(
        appearance = TextEpisodeViewState.Appearance(
            toolbarTitle = episode.title,
            toolbarSubtitle = episode.storyTitle,
            background = Url(episode.backgroundUrl),
            backgroundTinyThumb = Url(episode.imageMicrothumb),
        ),
        onboarding = TextEpisodeViewState.Onboarding(
            state = getOnboardingState()
        ),
        data = TextEpisodeViewState.Data(
            messages = listOf()
        )
    )

    /**
     * The onboarding starts in its initial step only while the preference still says to show it.
     * toggleOnboarding turns that preference off on completion.
     */
    private fun getOnboardingState() =
        if (preferences.showEpisodeOnboarding) {
            OnboardingState.Initial(
                labelsProvider.onboardingInitialLabelRes
            )
        } else {
            OnboardingState.Completed
        }

    fun initWith(arguments: EpisodeArguments) {
        argsRelay.onNext(arguments)
    }

    /**
     * Hands over one-shot reads of the message count and the position. The saved position is the
     * raw count of shown messages, because getTruePosition returns it unchanged.
     */
    fun storeReadingProgress(): Completable {
        return readingProgressInteractor.storeReadingProgress(
            allMessages
                .firstElement()
                .map { messages -> messages.size },
            messagePositionRelay
                .firstElement()
                .map { messagePosition -> getTruePosition(messagePosition) },
            episodeContext(),
            progressSavedRelay
        )
    }

    fun logConsumeContent(
        origin: String,
        consumeMethod: ConsumeMethod,
        muteStatus: Flowable<MuteStatus>,
    ): Completable {
        return consumeContentLoggingInteractor.logConsumeContent(
            origin,
            consumeMethod,
            episodeContext(),
            muteStatus.firstElement()
        )
    }

    fun rankingState(): Flowable<RankingState> {
        return rankingStateRelay
            .observeOn(schedulers.main())
    }

    /**
     * The mapper may return null, in which case the ranking state stays as it is. A Share action
     * is started with no mute status and runs on its own subscription, outside the caller's chain.
     */
    fun applyRankingAction(action: RankingAction) {
        rankingMapper.resolveNewState(action)?.also(rankingStateRelay::onNext)
        if (action is RankingAction.Rate) {
            rateAppInteractor.rateApp()
        }
        if (action is RankingAction.Share) shareInteractor.share(episodeContext(), Maybe.empty()).subscribe()
    }

    fun shouldAllowToRateApp(): Boolean = rateAppInteractor.shouldAllowToRateApp()

    /**
     * Combines four streams into one Completable: auto play requests written into _autoPlayer,
     * reset requests, share actions, and commands forwarded to submitCommand. It completes only
     * after all of them complete.
     */
    fun bindController(
        actions: Flowable<ConsumptionControllerAction>,
        messagesPadding: MessagesPadding,
        muteStatus: Flowable<MuteStatus>,
        submitCommand: (ConsumptionControllerCommand) -> Unit,
    ): Completable {
        // The position is passed as an index, position minus one. For example, with 4 messages
        // shown the interactor sees 3.
        return controllerActionsInteractor.requestedAutoPlayState(
            actions,
            _autoPlayer.asFlowable(),
            allMessages.map { messages -> messages.size },
            messagePositionRelay.map { messageCount -> messageCount.dec() },
            {
                loggingInteractor.logStopReadingInProgressState(
                    messagePositionRelay
                        .firstElement()
                        .map { messagePosition -> getTruePosition(messagePosition) },
                    readingStateRelay
                        .asFlowable()
                        .firstElement(),
                    episodeContext(),
                    muteStatus.firstElement(),
                    it
                )
            },
            {state: OnboardingState -> toggleOnboarding(state)}
        )
            .doOnNext(_autoPlayer::onNext)
            .cast(Any::class.java)
            .mergeWith(
                controllerActionsInteractor.resetRequests(
                    actions,
                    messagesPadding,
                    viewEffectRelay::onNext,
                    rankingStateRelay::onNext
                ).switchMapCompletable { reset() }
            )
            .mergeWith(
                actions.filter { it is ConsumptionControllerAction.Share }
                    .flatMapCompletable {
                        shareInteractor.share(episodeContext(), muteStatus.firstElement())
                    }
            )
            .mergeWith(controllerActionsInteractor.commands(_autoPlayer.asFlowable()).doOnNext { command -> submitCommand(command) })
            .ignoreElements()
    }

    /**
     * Each tick from the automatic taps becomes an Auto click, which is throttle-free in
     * observeClicks. A position of 0 is filtered out before being turned into an index.
     */
    fun observeAutoPlayer(muteStatus: Flowable<MuteStatus>): Completable {
        return autoPlayInteractor.automaticTaps(
            _autoPlayer.asFlowable(),
            allMessages,
            messagePositionRelay
                .filter { messageCount -> messageCount > 0 }
                .map { messageCount -> messageCount.dec() },
            muteStatus
        )
            .doOnNext { clickRelay.onNext(ClickType.Auto) }
            .ignoreElements()
            .mergeWith(
                _autoPlayer.asFlowable()
                    .skip(1)
                    .flatMapMaybe { state ->
                        messagePositionRelay
                            .firstElement()
                            .map { position ->
                                state to getTruePosition(position)
                            }
                    }
                    .doOnNext { (state, position) ->
                        if (state is AutoPlayState.Paused || state is AutoPlayState.Disabled) {
                            // Pausing or disabling auto play returns reading to Idle at the index
                            // of the last shown message. For example, position 5 gives Idle(4).
                            readingStateRelay.onNext(ReadingState.Idle(getPreviousPosition(position)))
                        }
                    }
                    .ignoreElements()
            )
    }

    fun setupLogging(muteStatus: Flowable<MuteStatus>): Completable {
        val readingStateLogging = loggingInteractor.observeReadingStateForLogging(
            readingStateRelay.asFlowable(),
            episodeContext(),
            muteStatus
        )
            .ignoreElements()

        return readingStateLogging
            .mergeWith(rankingLoggingInteractor.observeStateForLogging(
                rankingStateRelay,
                episodeContext(),
                loggedRatingRelay,
                muteStatus.firstElement(),
            ))
    }

    /**
     * Pausing keeps the current speed, so resuming can restore it. Any state other than Playing is
     * left unchanged.
     */
    fun onImageView(): Completable =
        _autoPlayer.asFlowable()
            .firstElement()
            .doOnSuccess { state ->
                // pause auto play if user clicks on an image
                if (state is AutoPlayState.Playing) {
                    _autoPlayer.onNext(AutoPlayState.Paused(state.autoPlaySpeed))
                }
            }
            .ignoreElement()

    private fun observeClicks() {
        // Manual taps are throttled by the input handler's period, while Auto taps pass
        // unthrottled. Each tap first clears pending auto-advance timers, so a tap replaces any
        // scheduled advance.
        clicksOfType(ClickType.Manual::class.java, inputHandler.manualClicksThrottlePeriod)
            .mergeWith(clicksOfType(ClickType.Auto::class.java, 0))
            .onBackpressureLatest()
            .doOnNext{triggerTimerDisposable.clear()}
            .onBackpressureLatest()
            .doOnNext{triggerTimerDisposable.clear()}
            .concatMapMaybe { type ->
                blockingRelay
                    .firstElement()
                    .doOnSuccess { blocked -> if (blocked) Timber.d("Tap while blocked") }
                    .filter { blocked -> !blocked }
                    .map { type }
                    .doOnSuccess { progressSavedRelay.onNext(false) }
            }
            .concatMapCompletable { type ->
                messagePositionRelay
                    .firstElement()
                    .flatMap {
                        // The tap is discarded if no episode is available, because then the Maybe
                        // is empty.
                        episode().map { episode -> episode to it }
                    }
                    .doOnSuccess { (episode, position) ->
                        eventLogger.log(Event.TAP_EPISODE) {
                            position(getTruePosition(position))
                            episodeId(episode.uuid)
                            title(episode.title)
                            storyId(episode.storyUuid)
                            storyTitle(episode.storyTitle)
                        }
                    }
                    .flatMap { (_, position) -> allMessages.firstElement().map { it.take(position.inc()) } }
                    .doOnSuccess { messages ->
                        if (messages.isNotEmpty()) {
                            with(messages.last()) {
                                // only check for actions on the latest message
                                if (this is MessageViewItem.HasAction) {
                                    // Blocking messages start the unblock timer and block further
                                    // taps. The unblock emits an Auto tap, so the episode advances
                                    // on its own after the timeout.
                                    if (action == EpisodeMessageActionType.BLOCKING_TIMEOUT_DELETE_ON_NEXT) {
                                        unblockTimerRelay.onNext(timeoutMs.toLong())
                                        blockingRelay.onNext(true)
                                        Timber.d("Blocking clicks=true")
                                    } else if (action == EpisodeMessageActionType.TIMEOUT_DELETE_ON_NEXT) {
                                        // Timed messages schedule an Auto tap after their timeout.
                                        // The next tap of any kind cancels that pending tap.
                                        triggerClickTimer(timeoutMs.toLong())
                                    } else if (action == EpisodeMessageActionType.GOTO_NEXT) {
                                        triggerClickTimer(timeoutMs.toLong())
                                    }
                                }
                            }
                        }
                    }
                    .flatMapCompletable {
                        // The tap's origin picks the reading mode: manual taps can enter limited
                        // reading, and automatic taps can enter auto reading.
                        if (type == ClickType.Manual) {
                            incrementPosition().andThen(startLimitedReadingMode())
                        } else {
                            incrementPosition().andThen(startAutoReadingMode())
                        }
                    }
            }
            .subscribe()
            .addTo(disposable)
    }

    /**
     * Each delay starts its own timer. When the timer ends, taps are unblocked and then one Auto
     * tap follows, so the tap is not dropped by the blocking check.
     */
    private fun observeUnblockTimer() {
        unblockTimerRelay.observeOn(schedulers.io())
            .doOnNext{Timber.d("unblockTimerRelay delay=$it")}
            .subscribe { delay ->
            Single.timer(delay, TimeUnit.MILLISECONDS)
                .doOnSuccess {
                    blockingRelay.onNext(false)
                }
                .doOnSuccess {
                    clickRelay.onNext(ClickType.Auto)
                }
                .doOnSuccess{Timber.d("Timer ended: blocking relay false")}
                .subscribe()
                .addTo(unblockTimerDisposable)
        }.addTo(disposable)
    }

    /**
     * Seeds the starting position once, from the first validated episode. Episodes without saved
     * text progress make toSingle fail, and that error branch starts at position 1.
     */
    private fun observeValidatedEpisode() {
        episodeStateInteractor
            .validatedEpisode(episodeValidationState())
            .firstElement()
            // Only continue with saved text progress; an empty result ends in the error branch
            .flatMapSingle { validatedEpisode ->
                episodeProgress.episodeProgress(validatedEpisode.episode.uuid)
                    .filter { episodeProgress -> episodeProgress.hasTextProgress() }
                    .toSingle()
            }
            .flatMap { progress -> allMessages.firstOrError().map { progress to it }.toMaybe() }
            .flatMap { (progress, messages) ->
                argsRelay
                    .asFlowable()
                    .firstElement()
                    .map { Triple(progress, messages, it.resetEndState) }
            }
            .subscribe({ (progress, messages, resetEndState) ->
                if (!resetEndState && progress.position == messages.size) {
                    // go directly to the end
                    messagePositionRelay.offer(messages.size)
                } else if (progress.position == messages.size) {
                    // reseting to start if progress is same as number of messages
                    messagePositionRelay.offer(1)
                } else if (progress.position < messages.size && progress.position > 1) {
                    Timber.d("progress < messages go to: ${progress.position}")
                    // saved progress lies within the messages, resume from it
                    messagePositionRelay.offer(progress.position)
                } else if (progress.position > messages.size) {
                    Timber.d("progress > messages go to: ${messages.size}")
                    // Progress has exceeded the number of messages
                    messagePositionRelay.offer(messages.size)
                } else {
                    // default behaviour if non of the above apply, default back to beginning
                    messagePositionRelay.offer(1)
                }
            }, { e ->
                Timber.d("Error: $e")
                messagePositionRelay.offer(1)
            }).addTo(disposable)
    }

    /**
     * Narration receives the position relay and the auto player relay itself, so it can both read
     * and change them. It advances the episode through Auto clicks, like the timers do.
     */
    fun setupNarration(controllerActions: Flowable<ConsumptionControllerAction>, muteStatus: Flowable<MuteStatus>, submitCommand: (ConsumptionControllerCommand) -> Unit) : Completable {
        return narrationInteractor.setup(
            episodeContext(),
            messagePositionRelay,
            _autoPlayer,
            controllerActions,
            muteStatus,
            _autoPlayer.asFlowable(),
            { clickRelay.onNext(ClickType.Auto) },
            viewEffectRelay::onNext,
            submitCommand
        )
    }

    fun disposeNarration() {
        narrationInteractor.dispose()
    }

    /**
     * Sets the initial reading state once, from the first position seeded at start. For example,
     * position 1 gives Idle(0).
     */
    private fun observeMessagePosition() {
        messagePositionRelay
            .firstElement()
            .subscribe {
                readingStateRelay.onNext(ReadingState.Idle(getPreviousPosition(it)))
            }
            .addTo(disposable)
    }

    /**
     * End detection and list updates are delegated as callbacks. reactOnEndState handles the end
     * item, and setMessages writes each list into the view state.
     */
    fun observeMessages(
        paddings: MessagesPadding,
        muteStatus: Flowable<MuteStatus>,
        submitCommand: (ConsumptionControllerCommand) -> Unit,
    ): Completable {
        return messagesInteractor.messages(
            transformedMessages,
            { item: MessageViewItem? -> reactOnEndState(item, muteStatus, submitCommand) },
            paddings,
            _autoPlayer,
            viewEffectRelay::onNext,
            ::setMessages,
        )
    }

    /**
     * Logs content completion once per episode end. Narration is reported as enabled only when it
     * is available, and the user's completed-content total is raised by 1. If there is no episode
     * context, nothing is logged, but the Completable still completes.
     */
    private fun logContentCompleted(muteStatus: Flowable<MuteStatus>): Completable {
        return episodeContext()
            .flatMap { episode ->
                muteStatus.firstElement().map { muteStatus ->
                    episode to muteStatus
                }
            }
            .doOnSuccess { (episodeContext, muteStatus) ->
                eventLogger.log(Event.CONTENT_COMPLETED) {
                    episodeProperties(episodeContext)
                    consumingMethod(ConsumeMethod.READ)

                    isNarrationAvailable(muteStatus != MuteStatus.UNAVAILABLE)
                    muteStatus.takeUnless { it == MuteStatus.UNAVAILABLE }?.let { muteStatus ->
                        isNarrationEnabled(muteStatus == MuteStatus.PLAYING)
                    }

                    userProperties {
                        incrementTotalSubContentCompleted(1)
                    }
                }
            }
            .ignoreElement()
    }

    /**
     * Completes without loading unless the episode still has at least one locked image message.
     */
    private fun preloadUnlockImageVideoAd() =
        unlockedMessagesIdsRelay
            .asFlowable()
            .firstElement()
            .flatMap { unlockedIds -> episode().map { it to unlockedIds } }
            .filter { (episode, unlockedIds) ->
                episode.messages
                    .filter { it.id !in unlockedIds }
                    .any { it.isImage() }
            }
            .flatMapCompletable {
                rewardedAdController.loadAd(AdTrigger.UNLOCK_IMAGE)
            }

    private fun preloadUnlockEpisodeVideoAd() =
        episodeContext()
            .filter { it.nextEpisode() != null }
            .flatMapCompletable {
                rewardedAdController.loadAd(AdTrigger.UNLOCK_EPISODE)
            }

    /**
     * A null item makes the Maybe empty, and so does any item that is not EpisodeEnd. At the end,
     * both kinds of timer are cancelled so no Auto tap fires afterwards, and FinishEpisode is sent
     * only after the completion log finishes.
     */
    private fun reactOnEndState(item: MessageViewItem?, muteStatus:  Flowable<MuteStatus>, submitCommand: (ConsumptionControllerCommand) -> Unit): Completable {
        return Maybe.fromCallable { item }
            .filter { it is MessageViewItem.EpisodeEnd }
            .doOnSuccess {
                if (inputHandler.shouldBlockInputOnEpisodeEnd) {
                    blockingRelay.offer(true)
                }
                triggerTimerDisposable.clear()
                unblockTimerDisposable.clear()
            }
            .flatMapCompletable {
                logContentCompleted(muteStatus = muteStatus)
                    .doOnComplete { submitCommand(ConsumptionControllerCommand.FinishEpisode) }
            }
    }

    /**
     * The subscription is held in triggerTimerDisposable, so the next tap or the episode end
     * cancels the pending Auto tap.
     */
    private fun triggerClickTimer(delay: Long) {
        Completable.timer(delay, TimeUnit.MILLISECONDS)
            .doOnComplete {
                clickRelay.onNext(ClickType.Auto)
            }
            .subscribe()
            .addTo(triggerTimerDisposable)
    }

    /**
     * Empty if either the episode or the story is missing. Every logging and share call then gets
     * no context.
     */
    private fun episodeContext(): Maybe<EpisodeContext> {
        return Maybe.zip(
            episode(),
            story.firstElement(),
            { episode, story ->
                EpisodeContext(
                    story,
                    episode
                )
            }
        )
    }

    /**
     * Reads the current position and writes position + 1. It waits if no position has been set
     * yet.
     */
    private fun incrementPosition() : Completable {
        return messagePositionRelay
            .firstOrError()
            .doOnSuccess { messagePositionRelay.onNext(it.inc()) }
            .ignoreElement()
    }

    /**
     * Starts the episode over: it purges the shown messages, goes back to position 1, unblocks
     * input and pauses auto play at the same speed. The read of _autoPlayer waits until an auto
     * play state exists.
     */
    private fun reset(): Completable {
        return _autoPlayer.asFlowable()
            .firstElement()
            .doOnSuccess { oldPlayerState ->
                viewEffectRelay.onNext(TextEpisodeViewEffect.ResetMessages)
                messagePositionRelay.onNext(1)
                blockingRelay.offer(false)
                _autoPlayer.onNext(AutoPlayState.Paused(oldPlayerState.autoPlaySpeed))
            }
            .ignoreElement()
    }

    private fun setMessages(list: List<MessageViewItem>): Completable {
        return updateTextEpisodeViewState(
            map = { copy(data = TextEpisodeViewState.Data(messages = list)) }
        )
    }

    /**
     * Read-modify-write of the current view state. Nothing is written until a view state exists,
     * and the update is lost if the state changes between the read and the write.
     */
    private fun updateTextEpisodeViewState(map: TextEpisodeViewState.() -> TextEpisodeViewState): Completable {
        return viewStateRelay
            .asFlowable()
            .firstElement()
            .doOnSuccess { oldState -> viewStateRelay.onNext(oldState.map()) }
            .ignoreElement()
    }

    private fun startLimitedReadingMode(): Completable =
        startNewReadingMode(
            autoPlayStateFilter = { it is AutoPlayState.Disabled },
            readingStateFilter = { it is ReadingState.Idle },
            newReadingState = { ReadingState.InProgressLimited(it) }
        )

    private fun startAutoReadingMode(): Completable =
        startNewReadingMode(
            autoPlayStateFilter = { it is AutoPlayState.Playing },
            readingStateFilter = { it is ReadingState.Idle },
            newReadingState = { ReadingState.InProgressAuto(it) }
        )

    /**
     * The given factory receives the position of the last shown message.
     */
    private fun startNewReadingMode(
        autoPlayStateFilter: (AutoPlayState) -> Boolean,
        readingStateFilter: (ReadingState) -> Boolean,
        newReadingState: (Int) -> ReadingState
    ): Completable =
        _autoPlayer
            .asFlowable()
            .firstElement()
            .filter(autoPlayStateFilter)
            .flatMap { readingStateRelay.asFlowable().firstElement() }
            .filter(readingStateFilter)
            .flatMap { messagePositionRelay.firstElement() }
            .map { messagePosition -> getTruePosition(messagePosition) }
            .flatMap {
                // Compares the message count with the last shown index. With 10 messages, position
                // 11 gives index 10, which equals the count, so reading mode is not entered.
                episode()
                    .map { episode -> episode.messages.size to getPreviousPosition(it) }
            }
            .filter { (messagesCount, position) ->
                // Don't enter reading mode if the user can't move forward
                messagesCount != position
            }
            .doOnSuccess { (_, position) ->
                readingStateRelay.onNext(newReadingState(position))
            }
            .ignoreElement()

    /**
     * Public form of the stop-reading log that bindController also uses, reading the current
     * position and reading state once.
     */
    fun logStopReadingInProgressState(action: EventPropertyAction.ReadingActions, muteStatus: Flowable<MuteStatus>) =
        loggingInteractor.logStopReadingInProgressState(
            messagePositionRelay.firstElement()
                .map { messagePosition -> getTruePosition(messagePosition) },
            readingStateRelay.asFlowable().firstElement(),
            episodeContext(),
            muteStatus.firstElement(),
            action
        )

    /**
     * Turns a count of shown messages into the index of the last one. For example, 3 becomes 2.
     */
    private fun getPreviousPosition(position: Int) = position.dec()

    /**
     * Returns the position unchanged; every log and store passes through here.
     */
    internal fun getTruePosition(position: Int) = position

    /**
     * Only a Playing state turns into Paused, keeping its speed. Any other state is re-emitted
     * unchanged.
     */
    fun stopAutoPlay(): Completable =
        _autoPlayer.asFlowable()
            .firstElement()
            .doOnSuccess {
                val newState = when(it) {
                    is AutoPlayState.Playing -> AutoPlayState.Paused(it.autoPlaySpeed)
                    else -> it
                }
                _autoPlayer.onNext(newState)
            }
            .ignoreElement()

    /**
     * Keeps only clicks of the requested subtype and moves them to the io scheduler. Under
     * backpressure only the newest click is kept. With a positive period, throttleFirst lets the
     * first click through and drops the rest of that window; for example, with 300 ms, taps at 0,
     * 100 and 350 ms let the first and third through.
     */
    private fun clicksOfType(type: Class<out ClickType>, throttlePeriod: Long) = clickRelay
        .filter { type.isAssignableFrom(it.javaClass) }
        .onBackpressureLatest()
        .observeOn(schedulers.io())
        .let {
            if (throttlePeriod > 0) {
                it.throttleFirst(throttlePeriod, TimeUnit.MILLISECONDS)
            } else {
                it
            }
        }

    /**
     * The error is emitted before the navigation, so the view can show it before leaving.
     */
    private fun showGenericErrorAndExit() {
        viewEffectRelay.onNext(TextEpisodeViewEffect.ShowGenericError)
        viewEffectRelay.onNext(TextEpisodeViewEffect.NavigateBack)
    }

    /**
     * Called with the Success count from viewState, so only a second or later Success purges the
     * list.
     */
    private fun maybeResetMessagesOnSuccessState(count: Int) {
        if (count > 1) {
            // Purge All Messages
            viewEffectRelay.onNext(TextEpisodeViewEffect.ResetMessages)
        }
    }

    /**
     * The subtype decides the throttling in observeClicks and which reading mode a tap may start.
     */
    private sealed class ClickType {
        object Manual : ClickType()
        object Auto : ClickType()
    }
}
