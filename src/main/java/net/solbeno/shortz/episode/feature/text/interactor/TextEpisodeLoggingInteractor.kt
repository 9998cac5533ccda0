/*
 * Turns a stream of reading states into calls on TextEpisodeLogger. The streaming method pairs
 * each reading state with the one before it. It joins each pair with the episode context and the
 * first mute status. It then logs the change, plus a stop event, a start event or both, chosen by
 * comparing the two states. The one-shot method logs a single stop event for a non-Idle state at a
 * given message position.
 */
package net.solbeno.shortz.episode.feature.text.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.shortz.episode.feature.text.logger.TextEpisodeLogger
import net.solbeno.shortz.episode.feature.text.model.ReadingState
import net.solbeno.shortz.episode.feature.text.model.ReadingStateLogMetadata
import net.solbeno.types.EventPropertyAction

/**
 * Subclasses pass in the logger that every event below is sent to.
 */
abstract class TextEpisodeLoggingInteractor(
    private val textEpisodeLogger: TextEpisodeLogger,
) {

    /**
     * Observes the `readingState` and decides what to log depending on the previous and the new state.
     */
    fun observeReadingStateForLogging(
        readingState: Flowable<ReadingState>,
        episodeContext: Maybe<EpisodeContext>,
        muteStatus: Flowable<MuteStatus>,
    ): Flowable<Unit> {

        // compares the reading states and logs the corresponding events
        // if old state is InProgress and new state is InProgress and mode is different then we fire 2 events:
        // - Stop_Reading (change reason)
        // - Start_Reading (change reason)
        return readingState
            .distinctUntilChanged { x, y -> x::class == y::class }
            .buffer(2, 1)
            .zipWith(Flowable.range(0, Int.MAX_VALUE)) {
                    // Upstream, distinctUntilChanged compares only the state class, so a position
                    // change within the same mode yields no pair. buffer(2, 1) then gives
                    // overlapping pairs such as [Idle, Auto] followed by [Auto, Limited]. The
                    // range counter flags only pair index 0 as the first time. A pair is dropped
                    // if episodeContext completes empty or muteStatus ends without an item.
                    readingStatesBuffer: List<ReadingState>, emissionIndex ->
                readingStatesBuffer to (emissionIndex == 0)
            }.flatMapMaybe { (readingStatesBuffer, isFirstTime) ->
                episodeContext.map { episodeContext ->
                    Triple(episodeContext, readingStatesBuffer, isFirstTime)
                }
            }
            .flatMapMaybe { (episodeContext, readingStatesBuffer, isFirstTime) ->
                muteStatus.firstElement().map { muteStatus ->
                    ReadingStateChangeEventMetadata(
                        oldState = readingStatesBuffer[0],
                        newState = readingStatesBuffer[1],
                        episodeContext = episodeContext,
                        isFirstTime = isFirstTime,
                        muteStatus = muteStatus,
                    )
                }
            }
            .doOnNext { eventMeta ->
                textEpisodeLogger.logChangeReadingState(
                    oldState = eventMeta.oldState,
                    newState = eventMeta.newState,
                    isFirstTime = eventMeta.isFirstTime,
                )
                // The metadata spans the transition: the old state's start gives the initial
                // position and start time, and the new state's start gives the current position.
                val readingStateMetadata = ReadingStateLogMetadata(
                    initialPosition = eventMeta.oldState.startPosition,
                    currentPosition = eventMeta.newState.startPosition,
                    startTime = eventMeta.oldState.startTimestamp,
                    muteStatus = eventMeta.muteStatus,
                )

                // Equal classes were filtered out upstream, so two non-Idle states here are
                // different modes, e.g. InProgressLimited to InProgressAuto.
                val isReadingModeChanged =
                    eventMeta.oldState !is ReadingState.Idle && eventMeta.newState !is ReadingState.Idle

                if (isReadingModeChanged) {
                    // This runs before the when below, so a mode switch logs a stop with
                    // Change_Reading_Mode followed by a start for the new mode.
                    textEpisodeLogger.logStopReadingEvent(
                        action = EventPropertyAction.ReadingActions.Change_Reading_Mode,
                        episodeContext = eventMeta.episodeContext,
                        readingStateMeta = readingStateMetadata,
                    )
                }

                val isReadingStopped =
                    eventMeta.oldState !is ReadingState.Idle && eventMeta.newState is ReadingState.Idle
                // Completion means the new state's start position equals the episode's message
                // count. With 20 messages, moving to Idle at position 20 logs Content_Completed;
                // moving to Idle at 12 logs no stop event here.
                val isLastMessage =
                    eventMeta.newState.startPosition == eventMeta.episodeContext.messageCount()

                // Only the first matching branch runs. An Idle new state never reaches the start
                // branches, and a new state of any other type logs neither a stop nor a start.
                when {
                    isReadingStopped && isLastMessage ->
                        textEpisodeLogger.logStopReadingEvent(
                            action = EventPropertyAction.ReadingActions.Content_Completed,
                            episodeContext = eventMeta.episodeContext,
                            readingStateMeta = readingStateMetadata,
                        )

                    // Both Idle to InProgressLimited and Auto to Limited (after the stop above)
                    // log a start with autoplay off at the new state's start position.
                    eventMeta.newState is ReadingState.InProgressLimited ->
                        textEpisodeLogger.logStartReadingEvent(
                            isAutoPlayEnabled = false,
                            episodeContext = eventMeta.episodeContext,
                            muteStatus = eventMeta.muteStatus,
                            initialPosition = eventMeta.newState.startPosition,
                        )

                    // Same as the Limited branch, but with autoplay on.
                    eventMeta.newState is ReadingState.InProgressAuto ->
                        textEpisodeLogger.logStartReadingEvent(
                            isAutoPlayEnabled = true,
                            episodeContext = eventMeta.episodeContext,
                            muteStatus = eventMeta.muteStatus,
                            initialPosition = eventMeta.newState.startPosition,
                        )
                }
            }.map { }
    }

    /**
     * Logs one stop event with the caller's action for the current reading state, measured from
     * that state's start to messagePosition.
     */
    fun logStopReadingInProgressState(
        messagePosition: Maybe<Int>,
        readingState: Maybe<ReadingState>,
        episodeContext: Maybe<EpisodeContext>,
        muteStatus: Maybe<MuteStatus>,
        readingAction: EventPropertyAction.ReadingActions,
    ): Completable {
        // Idle is filtered out first, so nothing is logged while reading is inactive. An empty
        // result from any of the four Maybes also completes without logging, and an error from any
        // of them passes to the returned Completable.
        return readingState
            .filter { it !is ReadingState.Idle }
            .flatMap { state ->
                messagePosition.map { currentPosition ->
                    state to currentPosition
                }
            }.flatMap { (state, currentPosition) ->
                muteStatus.map {
                    // Here the current position comes from messagePosition, not from a following
                    // state as in the streaming method.
                    ReadingStateLogMetadata(
                        initialPosition = state.startPosition,
                        currentPosition = currentPosition,
                        startTime = state.startTimestamp,
                        muteStatus = it,
                    )
                }
            }.flatMap { readingStateMetadata ->
                episodeContext.map { episodeContext ->
                    episodeContext to readingStateMetadata
                }
            }.doOnSuccess { (episodeContext, readingStateMetadata) ->
                textEpisodeLogger.logStopReadingEvent(
                    action = readingAction,
                    episodeContext = episodeContext,
                    readingStateMeta = readingStateMetadata,
                )
            }.ignoreElement()
    }

    /**
     * Carries one state pair, with its episode context, mute status and first-pair flag, into the
     * logging step.
     */
    private data class ReadingStateChangeEventMetadata(
        val oldState: ReadingState,
        val newState: ReadingState,
        val episodeContext: EpisodeContext,
        val isFirstTime: Boolean,
        val muteStatus: MuteStatus,
    )
}
