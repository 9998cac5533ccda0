package net.solbeno.episodeprogress.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.models.service.story.Story
import net.solbeno.types.Percentage

interface EpisodeProgress {
    fun storeLastCompletedNow(episodeUuid: String): Completable

    /**
     * Position and totalMessages represent the position relative to the total episode. So the
     * third article in a story is position 2 and if the totalMessages value is 5 the progress is
     * 2/5 = 40%
     */
    fun storeReadingProgress(
        episodeUuid: String,
        episodeTitle: String,
        story: Story,
        position: Int,
        totalMessages: Int
    ): Completable

    /**
     * Audio progress and duration use the same unit, so their ratio is the listening fraction.
     */
    fun storeListeningProgress(
        episodeUuid: String,
        episodeTitle: String,
        story: Story,
        audioProgress: Long,
        audioDuration: Long
    ): Completable

    fun storeReadingInProgressState(episodeUuid: String, readingInProgressState: Boolean): Completable

    fun clearProgressByStory(storyUuid: String): Completable

    /**
     * Emits a new list each time the stored progress changes, not only once.
     */
    fun allEpisodesInProgress(): Flowable<List<Progress>>

    fun allCompletedEpisodes(): Flowable<List<Progress>>

    /**
     * Return all stories that haves at least one episode in progress including that episode
     */
    fun allStoriesInProgress(): Flowable<Set<Progress>>

    /**
     * Works similar to [allStoriesInProgress]
     */
    fun allStoriesInProgressDistinctUpdates(): Flowable<Set<Progress>>

    fun episodeProgress(episodeId: String): Maybe<Progress>

    fun episodeProgressByStory(storyUuid: String): Single<List<Progress>>

    /**
     * Emits the UUID of the episode in the story that was progressed most recently.
     */
    fun lastProgressedEpisodeUuid(storyUuid: String): Single<String>

    fun episodeProgressUuidsByStory(storyUuid: String): Single<List<String>>
    /**
     * Returns story UUIDs whose episode progress satisfies minProgress, capped at limit entries.
     */
    fun getAllStoryUuidsByEpisodeProgress(minProgress: Percentage, limit: Int): Flowable<List<String>>
}
