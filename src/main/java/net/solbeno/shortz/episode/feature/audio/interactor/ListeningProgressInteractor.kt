/*
 * Saves audio playback progress for an episode. When playback has ended, it also marks the episode
 * completed and either moves the story's progress on to the next episode or clears it.
 * storeListeningProgress pairs the episode context with a player state, turns the state into a
 * position and duration, and chooses the ongoing or the finished path. The private helpers chain
 * EpisodeProgress calls in a fixed order with andThen. Any failure, including the five-second
 * timeout, is swallowed, so the returned Completable completes instead of erroring.
 */
package net.solbeno.shortz.episode.feature.audio.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.media.api.PlayerState
import net.solbeno.models.ktx.nextEpisodeUuid
import net.solbeno.models.service.metadata.EpisodeContext
import timber.log.Timber

class ListeningProgressInteractor @Inject constructor(
    private val episodeProgress: EpisodeProgress
) {

    fun storeListeningProgress(
        audioPlayerState: Maybe<PlayerState>,
        episodeContext: Maybe<EpisodeContext>
    ): Completable {
        // zip emits only if both Maybes emit. If either completes empty, nothing is stored and the
        // Completable simply completes.
        return Maybe.zip(
            episodeContext,
            audioPlayerState,
            { episodeContext, playerState -> Pair(episodeContext, playerState) }
        )
            .filter { (_, playerState) ->
                Timber.d("playerState is $playerState")
                // Any other player state is dropped here, so no write happens for it.
                playerState is PlayerState.Playing ||
                    playerState is PlayerState.Ready ||
                    playerState is PlayerState.Ended
            }
            .flatMapCompletable { (context, playerState) ->
                val progress = when (playerState) {
                    is PlayerState.Playing -> EpisodeAudioProgress(
                        context = context,
                        progressMs = playerState.position,
                        durationMs = playerState.duration
                    )
                    is PlayerState.Ready -> EpisodeAudioProgress(
                        context = context,
                        progressMs = playerState.position,
                        durationMs = playerState.duration
                    )
                    is PlayerState.Ended -> {
                        // An ended episode is stored at position 0 (a duration of 300000 gives
                        // 0/300000), so reopening it starts from the beginning rather than at the
                        // end.
                        EpisodeAudioProgress(
                            context = context,
                            progressMs = 0,
                            durationMs = playerState.duration
                        )
                    }
                    else -> EpisodeAudioProgress(
                        context = context,
                        progressMs = 0,
                        durationMs = -1
                    )
                }
                // For example, Playing at 42000 of 300000 ms stores 42000/300000 and marks the
                // episode in progress. Ended takes the finished path, which runs that same ongoing
                // save first.
                if (playerState is PlayerState.Ended) {
                    storeFinishedListeningProgress(progress)
                } else {
                    storeOngoingListeningProgress(progress)
                }
            }
            .timeout(5, TimeUnit.SECONDS)
            .doOnComplete { Timber.d("Progress audio stored.") }
            .doOnError {
                // Only timeouts are logged; any other error passes silently, and onErrorComplete
                // turns every error into completion.
                if (it is TimeoutException) {
                    Timber.d("Storing audio progress failed due to timeout.")
                }
            }
            .onErrorComplete()
    }

    /**
     * Writes position and duration, then flags the episode as in progress. Because of andThen, the
     * flag write starts only after the progress write completes, and an error in the first write
     * skips the second.
     */
    private fun storeOngoingListeningProgress(progress: EpisodeAudioProgress): Completable {
        return episodeProgress.storeListeningProgress(
            episodeUuid = progress.context.episode.uuid,
            episodeTitle = progress.context.episode.title,
            story = progress.context.story,
            audioProgress = progress.progressMs,
            audioDuration = progress.durationMs
        ).andThen(
            episodeProgress.storeReadingInProgressState(progress.context.episode.uuid, true)
        ).doOnComplete {
            Timber.d("Stored ongoing audio progress: ${progress.progressMs}ms ${progress.durationMs}ms")
        }
    }

    /**
     * Order matters: the in-progress flag set to true by the ongoing save must be overwritten with
     * false afterwards, and only then is the next episode handled.
     */
    private fun storeFinishedListeningProgress(progress: EpisodeAudioProgress): Completable {
        return storeOngoingListeningProgress(progress)
            .andThen(
                episodeProgress.storeLastCompletedNow(progress.context.episode.uuid)
            )
            .andThen(
                episodeProgress.storeReadingInProgressState(
                    progress.context.episode.uuid,
                    false
                )
            )
            .andThen(
                Single.fromCallable {
                    // fromCallable defers reading the next uuid until the earlier writes have
                    // completed. An exception thrown here becomes an error of the stream.
                    progress.context.nextEpisodeUuid()
                }
                    .flatMapCompletable { nextEpisodeUuid ->
                        // No next episode means the story is finished
                        if (nextEpisodeUuid.isBlank()) {
                            // A blank uuid, whether empty or whitespace, counts as "no next
                            // episode", and progress stored under the story's uuid is cleared.
                            clearProgress(progress.context.story.uuid)
                        } else {
                            // Otherwise the next episode is seeded at 0/0 and marked in progress.
                            storeNextEpisodeListeningProgress(progress.context, nextEpisodeUuid)
                        }
                    }
            )
            .doOnComplete {
                Timber.d("Progress storing for finished episode completed")
            }
    }

    /**
     * Position and duration are both 0 because nothing of the next episode has been played. The
     * title is read from the current episode's nextEpisodeTitle.
     */
    private fun storeNextEpisodeListeningProgress(
        context: EpisodeContext,
        nextEpisodeUuid: String
    ): Completable {
        return episodeProgress.storeListeningProgress(
            episodeUuid = nextEpisodeUuid,
            episodeTitle = context.episode.nextEpisodeTitle,
            story = context.story,
            audioProgress = 0,
            audioDuration = 0
        ).andThen(
            episodeProgress.storeReadingInProgressState(nextEpisodeUuid, true)
        ).doOnSubscribe {
            // doOnSubscribe logs when these writes begin, not when they finish.
            Timber.d("Storing next episode progress")
        }
    }

    private fun clearProgress(storyUuid: String): Completable {
        return episodeProgress.clearProgressByStory(storyUuid)
    }

    /**
     * Carries the context plus position and duration in milliseconds from the state mapping to the
     * helpers.
     */
    private data class EpisodeAudioProgress(
        val context: EpisodeContext,
        val progressMs: Long,
        val durationMs: Long
    )
}
