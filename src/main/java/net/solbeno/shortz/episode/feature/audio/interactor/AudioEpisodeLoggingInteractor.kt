/*
 * Turns media player state changes, screen visibility changes and consumption-mode switch requests
 * into start, stop and seek listening events on AudioEpisodeLogger. Each public method returns a
 * Completable that subscribes to the caller's streams and performs logging only as side effects.
 * For every event, the story and episode Maybes are zipped into an EpisodeContext, and the first
 * element of playerState is taken as the current state. The progressMeta facade holds the last
 * logged position, duration and timestamp snapshot. Stop events read it as the old snapshot, and
 * start or stop handlers replace it with the new one afterwards.
 */
package net.solbeno.shortz.episode.feature.audio.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.media.api.PlayerState
import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.models.service.story.Story
import net.solbeno.shortz.episode.feature.audio.logger.AudioEpisodeLogger
import net.solbeno.shortz.episode.feature.audio.model.ChangeListeningStatusEventMetadata
import net.solbeno.shortz.episode.feature.audio.model.SeekAudioEventMetadata
import net.solbeno.shortz.episode.model.ScreenVisibility
import net.solbeno.types.EventPropertyAction
import net.solbeno.types.ListeningMode
import net.solbeno.types.SeekToStatus

/**
 * Stateless apart from the injected logger; all shared state lives in the progressMeta facade that
 * callers pass into every method.
 */
class AudioEpisodeLoggingInteractor @Inject constructor(
    private val logger: AudioEpisodeLogger,
) {
    /**
     * Runs five independent watchers over the same playerState at once, and each one subscribes to
     * it separately. The merge completes only when all of them complete, and an error in any one
     * ends the whole Completable. ignoreElements drops the logged values, so subscribers see only
     * completion or error.
     */
    fun observePlayerStateForLogging(
        playerState: Flowable<PlayerState>,
        episode: Maybe<Episode>,
        story: Maybe<Story>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
        lastSeekAction: Maybe<EventPropertyAction.SeekAction>,
    ): Completable {
        return observePlayerStateForSubsequentSetPlaying(
            playerState = playerState,
            episode = episode,
            story = story,
            progressMeta = progressMeta
        ).mergeWith(
            observePlayerStateForInitialSetPlaying(
                playerState = playerState,
                story = story,
                episode = episode,
                progressMeta = progressMeta
            ),
        ).mergeWith(
            observePlayerStateForSetPlayingAfterReset(
                playerState = playerState,
                story = story,
                episode = episode,
                progressMeta = progressMeta
            ),
        ).mergeWith(
            observePlayerStateForSeek(
                playerState = playerState,
                story = story,
                episode = episode,
                lastSeekAction = lastSeekAction,
            ),
        ).mergeWith(
            observePlayerStateForEpisodeEnd(
                playerState = playerState,
                story = story,
                episode = episode,
                progressMeta = progressMeta
            ),
        ).ignoreElements()
    }

    /**
     * Acts only on the first true value. If the stream completes without one, nothing is logged
     * and the Completable just completes.
     */
    fun observeSwitchConsumptionModeRequestForLogging(
        episode: Maybe<Episode>,
        story: Maybe<Story>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
        playerState: Flowable<PlayerState>,
        isConsumptionModeSwitchRequested: Flowable<Boolean>,
    ): Completable {
        // Later true values are ignored because firstElement ends the subscription after the first
        // match.
        return isConsumptionModeSwitchRequested
            .filter { it }
            .firstElement()
            .flatMapCompletable {
                logConsumptionModeSwitch(
                    story = story,
                    episode = episode,
                    progressMeta = progressMeta,
                    playerState = playerState
                )
            }
    }

    /**
     * Logs a stop and, for Foreground or Background, a new start whenever the screen visibility
     * class changes while audio is playing. This is the only method here that takes
     * isConsumptionModeSwitchRequested to suppress logging; it reads the flag's current value at
     * each change.
     */
    fun observeScreenVisibilityForLogging(
        playerState: Flowable<PlayerState>,
        screenVisibility: Flowable<ScreenVisibility>,
        story: Maybe<Story>,
        episode: Maybe<Episode>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
        isConsumptionModeSwitchRequested: Flowable<Boolean>,
    ): Completable {
        // The very first visibility value always passes, so a subscription that starts while
        // playing logs a stop/start pair right away.
        return screenVisibility
            .distinctUntilChanged { screenVisibility1, screenVisibility2 ->
                // only consider class changes
                screenVisibility1::class.java == screenVisibility2::class.java
            }
            .flatMapMaybe { screenVisibility ->
                // Skip visibility changes while a consumption mode switch is requested.
                isConsumptionModeSwitchRequested
                    .firstElement()
                    .filter { !it }
                    .map { screenVisibility }
            }
            .flatMapMaybe { screenVisibility ->
                // only if playing
                playerState
                    .firstElement()
                    .filter { it is PlayerState.Playing }
                    .map { screenVisibility }
            }
            .flatMapMaybe { screenVisibility ->
                eventMetadata(
                    story = story,
                    episode = episode,
                    progressMeta = progressMeta,
                    playerState = playerState
                ).map { metadata ->
                    metadata to screenVisibility
                }
            }
            .doOnNext { (metadata, screenVisibility) ->
                handleScreenVisibilityChange(
                    metadata = metadata,
                    visibility = screenVisibility,
                    facade = progressMeta,
                )
            }
            .ignoreElements()
    }

    /**
     * Covers play/pause toggles after the first play: Playing is logged as a start and Ready as a
     * stop.
     */
    private fun observePlayerStateForSubsequentSetPlaying(
        playerState: Flowable<PlayerState>,
        episode: Maybe<Episode>,
        story: Maybe<Story>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
    ): Flowable<Any> {
        // For example, Playing(0s), Playing(1s), Ready(5s), Playing(5s) collapses by class to
        // Playing, Ready, Playing. skip(1) then drops the first Playing, so only Ready (stop) and
        // the last Playing (start) reach the handler.
        return playerState
            .filter { playerState ->
                playerState is PlayerState.Playing || playerState is PlayerState.Ready
            }
            .distinctUntilChanged { prev, cur ->
                prev.javaClass == cur.javaClass
            }
            .skip(1) // Initial play is handled separately.
            .flatMapMaybe { playerState ->
                handleSubsequentSetPlaying(
                    state = playerState,
                    episode = episode,
                    story = story,
                    progressMeta = progressMeta,
                )
            }
    }

    private fun handleSubsequentSetPlaying(
        state: PlayerState,
        episode: Maybe<Episode>,
        story: Maybe<Story>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
    ): Maybe<out Any> {
        // Only TimedItemState carries the position and duration that metadataNow needs, so any
        // other state emits nothing.
        return if (state !is PlayerState.TimedItemState) {
            Maybe.empty()
        } else {
            // The old snapshot is read before the facade is overwritten below; a stop event needs
            // the previous snapshot as its old value.
            episodeContext(
                story = story,
                episode = episode,
            ).flatMap { episodeContext ->
                progressMeta.asFlowable().firstElement().map {
                    it to episodeContext
                }
            }.doOnSuccess { (oldProgressMeta, episodeContext) ->
                val newProgressMeta = state.metadataNow()
                when (state) {
                    is PlayerState.Playing -> {
                        logger.logStartListeningEvent(
                            listeningMode = ListeningMode.PlayingAudio(startedAutomatically = false),
                            episodeContext = episodeContext,
                            newMeta = newProgressMeta
                        )
                        // Stored so that the next stop event uses this start's snapshot as its old
                        // value.
                        progressMeta.onNext(newProgressMeta)
                    }
                    is PlayerState.Ready -> {
                        logger.logStopListeningEvent(
                            action = EventPropertyAction.ListeningActions.Stop_Audio,
                            episodeContext = episodeContext,
                            oldMeta = oldProgressMeta,
                            newMeta = newProgressMeta
                        )
                        // Also replaced after a stop, so a later stop never reuses a snapshot that
                        // was already reported.
                        progressMeta.onNext(newProgressMeta)
                    }
                }
            }
        }
    }

    /**
     * Logs exactly one automatic start, for the first Playing state. handleFirstSetPlaying then
     * re-reads the first TimedItemState from playerState instead of using the matched value.
     */
    private fun observePlayerStateForInitialSetPlaying(
        playerState: Flowable<PlayerState>,
        story: Maybe<Story>,
        episode: Maybe<Episode>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
    ): Maybe<out Any> {
        return playerState
            .filter { playerState ->
                playerState is PlayerState.Playing
            }
            .firstElement()
            .flatMap {
                // Receives the whole stream rather than the Playing value, so the snapshot comes
                // from a fresh firstElement subscription.
                handleFirstSetPlaying(
                    story = story,
                    episode = episode,
                    playerState = playerState,
                    progressMeta = progressMeta,
                )
            }
    }

    private fun observePlayerStateForSetPlayingAfterReset(
        playerState: Flowable<PlayerState>,
        story: Maybe<Story>,
        episode: Maybe<Episode>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
    ): Flowable<out Any> {
        // buffer(2, 1) emits overlapping pairs of consecutive states, for example [Ended, Playing]
        // and then [Playing, Ready]. Every pair that starts with Ended counts as a restart,
        // whatever its second state is, and is logged as a new automatic start.
        return playerState
            .buffer(2, 1)
            .filter { statesBuffer ->
                statesBuffer[0] is PlayerState.Ended
            }
            .flatMapMaybe {
                handleFirstSetPlaying(
                    story = story,
                    episode = episode,
                    playerState = playerState,
                    progressMeta = progressMeta,
                )
            }
    }

    /**
     * Shared by the initial-play and after-reset watchers. Both log startedAutomatically = true
     * and then seed the facade with the first snapshot. The result is empty if the story, the
     * episode or any TimedItemState is missing.
     */
    private fun handleFirstSetPlaying(
        story: Maybe<Story>,
        episode: Maybe<Episode>,
        playerState: Flowable<PlayerState>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
    ): Maybe<out Any> {
        return episodeContext(
            story = story,
            episode = episode,
        ).flatMap { episodeContext ->
            newProgressMetadata(
                playerState = playerState
            ).map { firstProgressMeta ->
                episodeContext to firstProgressMeta
            }
        }.doOnSuccess { (episodeContext, firstProgressMeta) ->
            logger.logStartListeningEvent(
                listeningMode = ListeningMode.PlayingAudio(startedAutomatically = true),
                episodeContext = episodeContext,
                newMeta = firstProgressMeta
            )
            // Seeds the facade so that the next stop event has an old snapshot to report.
            progressMeta.onNext(firstProgressMeta)
        }
    }

    /**
     * Logs a seek when a Playing or Ready state is directly followed by a Seek state. Only
     * TimedItemState values are paired, so untimed states between them are skipped and do not
     * break the pair.
     */
    private fun observePlayerStateForSeek(
        playerState: Flowable<PlayerState>,
        story: Maybe<Story>,
        episode: Maybe<Episode>,
        lastSeekAction: Maybe<EventPropertyAction.SeekAction>,
    ): Flowable<out Any> {
        // Example: Playing(position 10s) then Seek(position 40s, duration 300s) logs status
        // PLAYING with old position 10s, new position 40s and duration 300s. The cast before
        // buffer is what makes position and duration readable on both entries.
        return playerState
            .filter { playerState ->
                playerState is PlayerState.TimedItemState
            }
            .cast(PlayerState.TimedItemState::class.java)
            .buffer(2, 1)
            .filter { statesBuffer ->
                (statesBuffer[0] is PlayerState.Playing ||
                    statesBuffer[0] is PlayerState.Ready) &&
                    statesBuffer[1] is PlayerState.Seek
            }
            .flatMapMaybe { statesBuffer ->
                handleSeek(
                    story = story,
                    episode = episode,
                    lastSeekAction = lastSeekAction,
                    oldPlayerState = statesBuffer[0],
                    newPlayerState = statesBuffer[1]
                )
            }
    }

    /**
     * Nothing is logged when lastSeekAction, the story or the episode completes empty, because the
     * zip then yields no value.
     */
    private fun handleSeek(
        story: Maybe<Story>,
        episode: Maybe<Episode>,
        lastSeekAction: Maybe<EventPropertyAction.SeekAction>,
        oldPlayerState: PlayerState.TimedItemState,
        newPlayerState: PlayerState.TimedItemState,
    ): Maybe<out Any> {
        // lastSeekAction is subscribed anew for each seek pair, so its value is read at the time
        // of the seek.
        return Maybe.zip(
            episodeContext(
                story = story,
                episode = episode,
            ),
            lastSeekAction
        ) { episodeContext, action ->
            episodeContext to action
        }.doOnSuccess { (episodeContext, action) ->
            logger.logSeekAudioEvent(
                episodeContext = episodeContext,
                playerStatus = if (oldPlayerState is PlayerState.Playing)
                    SeekToStatus.PLAYING else SeekToStatus.PAUSED,
                meta = SeekAudioEventMetadata(
                    oldPosition = oldPlayerState.position,
                    newPosition = newPlayerState.position,
                    duration = newPlayerState.duration
                ),
                action = action
            )
        }
    }

    /**
     * Every Ended state logs one completion stop event. The facade is not updated here, so the old
     * snapshot stays the last start or stop.
     */
    private fun observePlayerStateForEpisodeEnd(
        playerState: Flowable<PlayerState>,
        story: Maybe<Story>,
        episode: Maybe<Episode>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
    ): Flowable<out Any> {
        return playerState
            .filter { playerState ->
                playerState is PlayerState.Ended
            }
            .flatMapMaybe {
                handleEpisodeEnd(
                    story = story,
                    episode = episode,
                    progressMeta = progressMeta,
                    playerState = playerState
                )
            }
    }

    private fun handleEpisodeEnd(
        story: Maybe<Story>,
        episode: Maybe<Episode>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
        playerState: Flowable<PlayerState>,
    ): Maybe<out Any> {
        // The old snapshot comes from the facade and the new one from the current TimedItemState,
        // so the stop spans from the last logged change to the end.
        return eventMetadata(
            story = story,
            episode = episode,
            progressMeta = progressMeta,
            playerState = playerState
        ).doOnSuccess { metadata ->
            logger.logStopListeningEvent(
                action = EventPropertyAction.ListeningActions.Content_Completed,
                episodeContext = metadata.episodeContext,
                oldMeta = metadata.oldProgressMeta,
                newMeta = metadata.newProgressMeta
            )
        }
    }

    /**
     * Always logs a stop first; for Foreground or Background it then logs a start in the matching
     * mode and stores the new snapshot. Both snapshots in metadata come from a single
     * eventMetadata call, so the new start begins where the stop ended.
     */
    private fun handleScreenVisibilityChange(
        metadata: EventMetadata,
        visibility: ScreenVisibility,
        facade: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
    ) {
        // Foreground and Background both map to App_Close; only Gone differs and maps to Back.
        val action = when (visibility) {
            is ScreenVisibility.Foreground -> EventPropertyAction.ListeningActions.App_Close
            is ScreenVisibility.Background -> EventPropertyAction.ListeningActions.App_Close
            is ScreenVisibility.Gone -> EventPropertyAction.ListeningActions.Back
        }
        logger.logStopListeningEvent(
            action = action,
            episodeContext = metadata.episodeContext,
            oldMeta = metadata.oldProgressMeta,
            newMeta = metadata.newProgressMeta,
        )
        // For Gone the early return skips both the start event and the facade update.
        val mode = when (visibility) {
            is ScreenVisibility.Foreground -> ListeningMode.PlayingAudio(startedAutomatically = false)
            is ScreenVisibility.Background -> ListeningMode.PlayingAudioMinimized
            is ScreenVisibility.Gone -> return
        }
        logger.logStartListeningEvent(
            listeningMode = mode,
            episodeContext = metadata.episodeContext,
            newMeta = metadata.newProgressMeta,
        )
        facade.onNext(metadata.newProgressMeta)
    }

    /**
     * Empty if either the story or the episode completes without a value.
     */
    private fun episodeContext(
        story: Maybe<Story>,
        episode: Maybe<Episode>,
    ): Maybe<EpisodeContext> = Maybe.zip(
        story,
        episode
    ) { story, episode -> EpisodeContext(story, episode) }

    /**
     * Skips leading untimed states and builds a snapshot from the first TimedItemState; it is
     * empty if the stream completes before one arrives.
     */
    private fun newProgressMetadata(
        playerState: Flowable<PlayerState>,
    ): Maybe<ChangeListeningStatusEventMetadata> {
        return playerState
            .filter { it is PlayerState.TimedItemState }
            .cast(PlayerState.TimedItemState::class.java)
            .firstElement()
            .map { playerState ->
                playerState.metadataNow()
            }
    }

    /**
     * Logs a single Change_Consumption_Mode stop, and only when the current state is Playing. No
     * start follows and the facade is left unchanged.
     */
    private fun logConsumptionModeSwitch(
        story: Maybe<Story>,
        episode: Maybe<Episode>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
        playerState: Flowable<PlayerState>,
    ): Completable {
        return playerState
            .firstElement()
            .filter { it is PlayerState.Playing }
            .flatMap {
                eventMetadata(
                    story = story,
                    episode = episode,
                    progressMeta = progressMeta,
                    playerState = playerState
                )
            }.doOnSuccess { metadata ->
                logger.logStopListeningEvent(
                    action = EventPropertyAction.ListeningActions.Change_Consumption_Mode,
                    episodeContext = metadata.episodeContext,
                    oldMeta = metadata.oldProgressMeta,
                    newMeta = metadata.newProgressMeta
                )
            }.ignoreElement()
    }

    /**
     * Chains three reads in order: the story and episode zip, the facade's current snapshot as
     * old, then the first TimedItemState as new. If any step is empty, the whole result is empty
     * and no event is logged.
     */
    private fun eventMetadata(
        story: Maybe<Story>,
        episode: Maybe<Episode>,
        progressMeta: FlowableProcessorFacade<ChangeListeningStatusEventMetadata>,
        playerState: Flowable<PlayerState>,
    ): Maybe<EventMetadata> {
        // The first snapshot read from the facade stands for the last one stored by a start or
        // stop handler.
        return Maybe.zip(
            story, episode
        ) { story, episode -> EpisodeContext(story, episode) }.flatMap { episodeContext ->
            progressMeta.asFlowable().firstElement().map { oldStateMeta ->
                episodeContext to oldStateMeta
            }
        }.flatMap { (episodeContext, oldStateMeta) ->
            playerState
                .filter { it is PlayerState.TimedItemState }
                .cast(PlayerState.TimedItemState::class.java)
                .firstElement().map { playerState ->
                    EventMetadata(
                        episodeContext = episodeContext,
                        oldProgressMeta = oldStateMeta,
                        newProgressMeta = playerState.metadataNow()
                    )
                }
        }
    }

    /**
     * Carries the context and both snapshots together so a stop event can report the span between
     * them.
     */
    private data class EventMetadata(
        val episodeContext: EpisodeContext,
        val oldProgressMeta: ChangeListeningStatusEventMetadata,
        val newProgressMeta: ChangeListeningStatusEventMetadata,
    )

    /**
     * The timestamp is wall-clock time when this is called, not when the player emitted the state.
     * Position and duration are copied straight from the state.
     */
    private fun PlayerState.TimedItemState.metadataNow() =
        ChangeListeningStatusEventMetadata(
            position = position,
            duration = duration,
            timestamp = System.currentTimeMillis()
        )
}
