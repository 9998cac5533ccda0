/*
 * Saves reading progress for an episode into EpisodeProgress, guarded by a saved flag that the
 * caller owns. The public storeReadingProgress checks that flag, then zips the context, message
 * count and position; a position equal to the count marks the episode finished. Ongoing episodes
 * store the position and an in-progress flag. Finished ones also record completion, clear that
 * flag, and then either seed the next episode or clear the story when there is none. Success sets
 * the saved flag to true, and any error is swallowed.
 */
package net.solbeno.shortz.episode.feature.text.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.models.ktx.nextEpisodeUuid
import net.solbeno.models.service.metadata.EpisodeContext
import timber.log.Timber

class ReadingProgressInteractor @Inject constructor(
    private val schedulers: RxSchedulers,
    private val episodeProgress: EpisodeProgress
) {

    /**
     * Nothing runs until the returned Completable is subscribed; the work starts on the io
     * scheduler and completion is delivered on main.
     */
    fun storeReadingProgress(
        messagesCount: Maybe<Int>,
        messagePosition: Maybe<Int>,
        episodeContext: Maybe<EpisodeContext>,
        progressSavedState: FlowableProcessorFacade<Boolean>
    ): Completable {
        // Only the first flag value is read; an empty flag stream makes the call complete without
        // saving anything.
        return progressSavedState
            .asFlowable()
            .firstElement()
            .flatMapCompletable { saved ->
                if (saved) {
                    Timber.d("Progress is already saved for this episode")
                    Completable.complete()
                } else {
                    Timber.d("Attempting to save episode progress")
                    storeReadingProgress(
                        messagesCount,
                        messagePosition,
                        episodeContext
                    ).doOnComplete {
                        // The flag is set only after the whole store chain completes, so a failed
                        // attempt leaves it false and the next call tries again. onErrorComplete
                        // below hides that failure from the caller.
                        progressSavedState.onNext(true)
                    }
                }
            }
            .onErrorComplete()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    private fun storeReadingProgress(
        messagesCount: Maybe<Int>,
        messagePosition: Maybe<Int>,
        episodeContext: Maybe<EpisodeContext>
    ): Completable {

        // If any of the three Maybes is empty, zip is empty and toSingle fails, which the public
        // method turns into a silent completion. Example: count 40 with position 40 is finished,
        // while position 39 is ongoing.
        return Maybe.zip(
            episodeContext,
            messagesCount,
            messagePosition,
        ) { context, count, position -> Triple(position == count, position, context) }
            .toSingle()
            .flatMapCompletable { (completed, position, context) ->
                if (completed) {
                    Timber.d("Storing finished progress")
                    storeFinishedReadingProgress(
                        position = position,
                        context = context
                    )
                } else {
                    Timber.d("Storing ongoing progress")
                    storeOngoingReadingProgress(
                        position = position,
                        context = context
                    )
                }
            }
    }

    private fun storeFinishedReadingProgress(
        position: Int,
        context: EpisodeContext
    ): Completable {
        // The ongoing state is written first, then the in-progress flag is overwritten with false;
        // andThen runs each step strictly in order.
        return storeOngoingReadingProgress(position, context)
            .andThen(episodeProgress.storeLastCompletedNow(context.episode.uuid))
            .andThen(episodeProgress.storeReadingInProgressState(
                episodeUuid = context.episode.uuid,
                readingInProgressState = false
            ))
            .andThen(
                Single.fromCallable {
                    // fromCallable defers computing the next id until subscription and turns a
                    // thrown error into a Completable error.
                    context.nextEpisodeUuid()
                }.flatMapCompletable { nextEpisodeUuid ->
                    if (nextEpisodeUuid.isBlank()) {
                        clearProgress(context.story.uuid)
                    } else {
                        storeNextEpisodeReadingProgress(context, nextEpisodeUuid)
                    }
                })
            .doOnComplete { Timber.d("Progress storing for finished episode completed") }
    }

    private fun storeOngoingReadingProgress(
        position: Int,
        context: EpisodeContext
    ): Completable {
        return episodeProgress.storeReadingProgress(
            episodeUuid = context.episode.uuid,
            episodeTitle = context.episode.title,
            story = context.story,
            position = position,
            totalMessages = context.episode.numMessages
        ).andThen(episodeProgress.storeReadingInProgressState(
            episodeUuid = context.episode.uuid,
            readingInProgressState = true
        ))
            .doOnComplete { Timber.d("Progress storing for ongoing episode completed for position $position") }
    }

    /**
     * Seeds the next episode at position 0 with totalMessages 0 and marks it in progress, using
     * the current episode's nextEpisodeTitle.
     */
    private fun storeNextEpisodeReadingProgress(
        context: EpisodeContext,
        nextEpisodeUuid: String
    ) = episodeProgress.storeReadingProgress(
        episodeUuid = nextEpisodeUuid,
        episodeTitle = context.episode.nextEpisodeTitle,
        story = context.story,
        position = 0,
        totalMessages = 0
    ).andThen(episodeProgress.storeReadingInProgressState(
        episodeUuid = nextEpisodeUuid,
        readingInProgressState = true
    ))
        .doOnSubscribe { Timber.d("Storing next episode progress") }
        .doOnComplete { Timber.d("Progress storing for next episode completed") }

    private fun clearProgress(storyUuid: String) = episodeProgress.clearProgressByStory(
        storyUuid = storyUuid
    )
}
