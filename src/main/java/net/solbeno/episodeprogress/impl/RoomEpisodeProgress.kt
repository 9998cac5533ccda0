/*
 * Stores one progress entry per episode, for text reading and audio listening, in a Room DAO and
 * exposes them as RxJava streams of Progress models. Reads turn each stored entry into Progress
 * through toEpisodeProgress. The story-level stream keeps one item per story, then fetches missing
 * story metadata from the episode repository and drops items that still lack it. Writes load any
 * existing entry for the episode, copy the new values onto it or build a fresh entry, and then
 * insert the result. Most DAO calls are subscribed on the io scheduler.
 */
package net.solbeno.episodeprogress.impl

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.replace
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.episodeprogress.api.model.ProgressStoryMetadata
import net.solbeno.episodeprogress.api.model.ProgressType
import net.solbeno.episodeprogress.impl.model.EpisodeProgressEntry
import net.solbeno.episodeprogress.impl.model.EpisodeProgressEntryStoryMetadata
import net.solbeno.models.service.metadata.EpisodeMetadataRequest
import net.solbeno.models.service.metadata.EpisodeWithStoryMetadata
import net.solbeno.models.service.story.Story
import net.solbeno.shortz.core.data.repository.EpisodeRepository
import net.solbeno.types.Percentage
import timber.log.Timber

/**
 * This implementation will hold one object per episode. If a new object for the same episode is
 * saved, it will be updated (replaced).
 */
@Singleton
class RoomEpisodeProgress @Inject constructor(
    private val schedulers: RxSchedulers,
    private val episodeRepository: EpisodeRepository,
    private val episodeProgressDatabase: EpisodeProgressDatabase,
) : EpisodeProgress {

    /**
     * Every emission of the DAO's in-progress query becomes a list of Progress in the same order,
     * and an empty table gives an empty list.
     */
    override fun allEpisodesInProgress(): Flowable<List<Progress>> {
        return episodeProgressDatabase
            .episodeProgressDao()
            .getAllEpisodesInProgress()
            .subscribeOn(schedulers.io())
            .map { episodeProgressEntryList ->
                // Each EpisodeProgressEntry is mapped to Progress, no deduplication.
                episodeProgressEntryList.map { epProgressEntry -> toEpisodeProgress(epProgressEntry) }
            }
    }

    /**
     * Which entries count as completed is decided by the DAO query; this method only maps each
     * entry to Progress.
     */
    override fun allCompletedEpisodes(): Flowable<List<Progress>> {
        return episodeProgressDatabase
            .episodeProgressDao()
            .getAllCompletedEpisodes()
            .subscribeOn(schedulers.io())
            .map { episodeProgressEntryList ->
                // Each EpisodeProgressEntry is mapped to Progress, no deduplication.
                episodeProgressEntryList.map { epProgressEntry -> toEpisodeProgress(epProgressEntry) }
            }
    }

    /**
     * flatMapSingle runs the metadata step for every emission, so each DAO change that leaves
     * items without metadata triggers a repository request.
     */
    override fun allStoriesInProgress(): Flowable<Set<Progress>> = episodeProgressDatabase
        .episodeProgressDao()
        .getAllEpisodesInProgress()
        .subscribeOn(schedulers.io())
        .map { episodeProgressEntryList ->
            // Each EpisodeProgressEntry is mapped to Progress and then data is deduplicated
            // to contain only one Progress object per story.
            val progressItems = episodeProgressEntryList.map { epProgressEntry ->
                toEpisodeProgress(epProgressEntry)
            }

            // distinctBy keeps the first Progress seen per storyUuid, so the DAO's row order
            // decides which episode stands for a story; entries for A1, A2 of story A and B1 of
            // story B yield {A1, B1}.
            progressItems.distinctBy { it.storyUuid }.toSet()
        }
        .flatMapSingle { progressItems ->
            // This decoration might be necessary when EpisodeProgressEntry was saved with
            // missing story metadata.
            tryDecorateWithMetadata(progressItems)
        }

    /**
     * distinctUntilChanged drops repeated equal update emissions. switchMap cancels a lookup still
     * in flight when a newer update arrives, and take(1) ends each lookup after its first set, so
     * every distinct update yields at most one set.
     */
    override fun allStoriesInProgressDistinctUpdates(): Flowable<Set<Progress>> =
        episodeProgressDatabase
            .episodeProgressDao()
            .getAllEpisodesProgressUpdates()
            .subscribeOn(schedulers.io())
            .distinctUntilChanged()
            .switchMap { allStoriesInProgress().take(1) }

    /**
     * Unlike the other reads, this does not set subscribeOn, so the thread depends on the DAO or
     * the caller; minProgress goes to the query as its raw value.
     */
    override fun getAllStoryUuidsByEpisodeProgress(
        minProgress: Percentage,
        limit: Int,
    ): Flowable<List<String>> {
        return episodeProgressDatabase.episodeProgressDao()
            .getAllStoryUuidsByEpisodeProgress(minProgress.value, limit)
    }

    /**
     * The Maybe completes empty when no entry exists for episodeId, and otherwise emits the single
     * mapped Progress.
     */
    override fun episodeProgress(episodeId: String): Maybe<Progress> = episodeProgressDatabase
        .episodeProgressDao()
        .episodeProgress(episodeId)
        .subscribeOn(schedulers.io())
        .map { episodeProgressEntry -> toEpisodeProgress(episodeProgressEntry) }

    /**
     * Emits an empty list when the story has no stored entries.
     */
    override fun episodeProgressByStory(storyUuid: String): Single<List<Progress>> =
        episodeProgressDatabase
            .episodeProgressDao()
            .episodesByStoryUuid(storyUuid)
            .subscribeOn(schedulers.io())
            .map { episodeProgressList -> episodeProgressList.map { toEpisodeProgress(it) } }

    /**
     * Removes the stored entries of the given story through the DAO.
     */
    override fun clearProgressByStory(storyUuid: String): Completable = episodeProgressDatabase
        .episodeProgressDao()
        .clearByStoryUuid(storyUuid)
        .subscribeOn(schedulers.io())

    /**
     * Reads the same rows as episodeProgressByStory but skips the Progress mapping.
     */
    override fun episodeProgressUuidsByStory(storyUuid: String): Single<List<String>> =
        episodeProgressDatabase
            .episodeProgressDao()
            .episodesByStoryUuid(storyUuid)
            .subscribeOn(schedulers.io())
            .map {
                // Only the episode uuids are returned, in the DAO's order.
                it.map { entry -> entry.episodeUuid }
            }

    /**
     * Emits an empty string when none of the story's entries is marked as reading in progress.
     */
    override fun lastProgressedEpisodeUuid(storyUuid: String): Single<String> =
        episodeProgressDatabase
            .episodeProgressDao()
            .episodesByStoryUuid(storyUuid)
            .subscribeOn(schedulers.io())
            .map {
                it.filter {
                    it.isReadingInProgress
                }.run { // finding the one with the most recently read episode
                    // The emptiness check is needed because first() throws on an empty list.
                    if (isNotEmpty()) {
                        // Descending order puts the latest lastAccessed first; entries accessed at
                        // 10:00 and 11:00 yield the 11:00 one.
                        sortedByDescending { it.lastAccessed }.first().episodeUuid
                    } else {
                        ""
                    }
                }
            }

    override fun storeLastCompletedNow(episodeUuid: String): Completable {
        // The time is captured when this method is called, not when the returned Completable is
        // subscribed, so a delayed subscription still stores the call time.
        val lastCompleted = Calendar.getInstance().getTime()
        return episodeProgressDatabase.episodeProgressDao()
            .updateLastCompletedTimestamp(episodeUuid, lastCompleted)
            .subscribeOn(schedulers.io())
    }

    /**
     * Only the reading-in-progress flag is written; the other fields are left to the DAO query.
     */
    override fun storeReadingInProgressState(
        episodeUuid: String,
        readingInProgressState: Boolean,
    ): Completable = episodeProgressDatabase.episodeProgressDao()
        .storeReadingInProgress(episodeUuid, readingInProgressState)
        .subscribeOn(schedulers.io())

    /**
     * An existing entry keeps every field not named in copy, such as audioProgress, audioDuration
     * and lastCompletedTimestamp. A fresh entry leaves lastAccessed at its constructor default.
     * The Maybe.just argument is built when the chain is assembled, so buildStoryMetadata and
     * calculateEpisodeIdentifier run even when an entry already exists.
     */
    override fun storeReadingProgress(
        episodeUuid: String,
        episodeTitle: String,
        story: Story,
        position: Int,
        totalMessages: Int,
    ): Completable = episodeProgressDatabase
        .episodeProgressDao()
        .episodeProgress(episodeUuid)
        .map { existingEntry ->
            // An episodeProgress object already exists in database,
            // so we copy the newly supplied values to it.
            existingEntry.copy(
                type = ProgressType.TEXT,
                position = position,
                lastAccessed = Calendar.getInstance().getTime(),
                story = buildStoryMetadata(story),
                totalMessages = totalMessages,
                episodeTitle = episodeTitle,
                episodeIdentifier = calculateEpisodeIdentifier(episodeUuid, story),
            )
        }.switchIfEmpty(
            Maybe.just(
                EpisodeProgressEntry(
                    type = ProgressType.TEXT,
                    audioProgress = null,
                    episodeUuid = episodeUuid,
                    episodeTitle = episodeTitle,
                    storyUuid = story.uuid,
                    position = position,
                    story = buildStoryMetadata(story),
                    totalMessages = totalMessages,
                    episodeIdentifier = calculateEpisodeIdentifier(episodeUuid, story),
                ),
            ),
        )
        .subscribeOn(schedulers.io())
        .flatMapCompletable { episodeProgress ->
            episodeProgressDatabase.episodeProgressDao().insert(episodeProgress)
        }

    /**
     * An existing entry keeps its text position and totalMessages while its type switches to
     * AUDIO. A first-time entry starts both at 0, so an episode only listened to reports no text
     * progress.
     */
    override fun storeListeningProgress(
        episodeUuid: String,
        episodeTitle: String,
        story: Story,
        audioProgress: Long,
        audioDuration: Long,
    ): Completable = episodeProgressDatabase
        .episodeProgressDao()
        .episodeProgress(episodeUuid)
        .map { existingEntry ->
            // An episodeProgress object already exists in database,
            // so we copy the newly supplied values to it.
            existingEntry.copy(
                type = ProgressType.AUDIO,
                audioProgress = audioProgress,
                audioDuration = audioDuration,
                lastAccessed = Calendar.getInstance().getTime(),
                story = buildStoryMetadata(story),
                episodeTitle = episodeTitle,
                episodeIdentifier = calculateEpisodeIdentifier(episodeUuid, story),
            )
        }.switchIfEmpty(
            // An episodeProgress entry to store values for the first time
            Maybe.just(
                EpisodeProgressEntry(
                    type = ProgressType.AUDIO,
                    audioProgress = audioProgress,
                    audioDuration = audioDuration,
                    position = 0,
                    totalMessages = 0,
                    episodeUuid = episodeUuid,
                    episodeTitle = episodeTitle,
                    storyUuid = story.uuid,
                    story = buildStoryMetadata(story),
                    episodeIdentifier = calculateEpisodeIdentifier(episodeUuid, story),
                ),
            ),
        ).subscribeOn(schedulers.io())
        .flatMapCompletable { episodeProgress ->
            episodeProgressDatabase.episodeProgressDao().insert(episodeProgress)
        }

    /**
     * Copies the Story display fields into the stored metadata, so later reads can show the story
     * without fetching it again.
     */
    private fun buildStoryMetadata(
        story: Story,
    ) = EpisodeProgressEntryStoryMetadata(
        title = story.title,
        description = story.description,
        imageUrl = story.imageUrl,
        imageMicrothumb = story.imageMicrothumb,
        thumbImageUrl = story.thumbImageUrl,
        thumbImageMicrothumb = story.thumbImageMicrothumb,
        types = story.types,
    )

    /**
     * Flattens the entry into the positional Progress constructor, so the argument order must
     * match that constructor.
     */
    private fun toEpisodeProgress(entry: EpisodeProgressEntry): Progress {
        val type = entry.type
        val episodeUuid = entry.episodeUuid
        val episodeTitle = entry.episodeTitle
        val episodeIdentifier = entry.episodeIdentifier
        val storyUuid = entry.storyUuid
        val lastCompletedTimestamp = entry.lastCompletedTimestamp
        val position = entry.position
        val totalMessages = entry.totalMessages
        val lastAccessed = entry.lastAccessed
        val startedTimestamp = entry.startedTimestamp
        val audioProgress = entry.audioProgress
        val audioDuration = entry.audioDuration
        // A null entry.story stays null here, and tryDecorateWithMetadata uses that null as the
        // sign that metadata must be fetched. Null fields inside present metadata become empty
        // strings or an empty list.
        val storyMetadata = entry.story?.let { storyMetadata ->
            ProgressStoryMetadata(
                title = storyMetadata.title.orEmpty(),
                description = storyMetadata.description.orEmpty(),
                imageUrl = storyMetadata.imageUrl.orEmpty(),
                imageMicrothumb = storyMetadata.imageMicrothumb.orEmpty(),
                thumbImageUrl = storyMetadata.thumbImageUrl.orEmpty(),
                thumbImageMicrothumb = storyMetadata.thumbImageMicrothumb.orEmpty(),
                types = storyMetadata.types.orEmpty(),
            )
        }
        return Progress(
            type,
            episodeUuid,
            episodeTitle,
            episodeIdentifier,
            storyUuid,
            storyMetadata,
            position,
            totalMessages,
            startedTimestamp,
            lastAccessed,
            lastCompletedTimestamp,
            audioProgress,
            audioDuration,
        )
    }

    private fun tryDecorateWithMetadata(progressItems: Set<Progress>): Single<Set<Progress>> {
        // fromCallable delays collecting the ids until subscription.
        return Single.fromCallable {
            progressItems
                .filter { it.storyMetadata == null }
                .map { it.episodeUuid }
        }.flatMap { idsWithoutMetadata ->
            if (idsWithoutMetadata.isEmpty()) {
                // With no missing metadata the same set is returned and no request is made.
                Single.just(progressItems)
            } else {
                // For {A with metadata, B null, C null}, a response that covers only B yields {A,
                // decorated B}, and C is dropped.
                decorateWithMetadata(progressItems, idsWithoutMetadata)
                    // Exclude the progress items that don't have full story metadata to avoid
                    // rendering incomplete data from the fields that are still missing.
                    .map { decoratedProgressItems ->
                        decoratedProgressItems
                            .filter { it.storyMetadata != null }
                            .toSet()
                    }
            }
        }
    }

    /**
     * Decorates Progress entry with missing metadata like: episode title, story data, etc.
     */
    private fun decorateWithMetadata(
        progressItems: Set<Progress>,
        episodesWithMissingMetadata: List<String>,
    ): Single<Set<Progress>> {
        // All missing episode ids go in one request. A repository error fails this Single, and
        // through flatMapSingle it ends the allStoriesInProgress stream.
        return episodeRepository.episodeMetadata(
            EpisodeMetadataRequest(episodesWithMissingMetadata)
        ).map { it.episodes }
            .map { episodesWithMetadata ->
                val episodesWithMetadataIds = episodesWithMetadata.map { it.episode.uuid }
                // The update lambda returns the item unchanged when the response has no episode
                // with its uuid. toSet then merges any items that became equal.
                progressItems
                    .replace(
                        update = { progress ->
                            episodesWithMetadata
                                .find { it.episode.uuid == progress.episodeUuid }
                                ?.let { episodeWithMetadata ->
                                    decorateWithMetadata(progress, episodeWithMetadata)
                                } ?: progress
                        },
                        targetIf = { progress ->
                            // Don't update the Progress item, if we didn't get the metadata needed.
                            // This should prevent rendering missing data in the Resume list.
                            episodesWithMetadataIds.contains(progress.episodeUuid)
                        },
                    ).toSet()
            }
    }

    private fun decorateWithMetadata(
        progress: Progress,
        episodeWithStoryMetadata: EpisodeWithStoryMetadata,
    ): Progress {
        // The title and message count come from the fetched episode and replace the stored ones,
        // while position, timestamps and audio values stay as they were.
        val episodeTitle = episodeWithStoryMetadata.episode.title
        val totalMessages = episodeWithStoryMetadata.episode.numMessages
        val story = episodeWithStoryMetadata.story
        // types is set to an empty list, so decorated items never carry story types.
        return progress.copy(
            episodeTitle = episodeTitle,
            storyMetadata = ProgressStoryMetadata(
                title = story.title,
                description = story.description,
                imageUrl = story.imageUrl,
                imageMicrothumb = story.imageMicrothumb,
                // Use main image when showing text chat episode progress
                thumbImageUrl = story.imageUrl,
                thumbImageMicrothumb = story.imageMicrothumb,
                types = emptyList(),
            ),
            totalMessages = totalMessages,
        )
    }

    /**
     * Builds a 1-based "S{season}:E{episode}" label from list positions; an episode in the third
     * entry of the second season gives "S2:E3".
     */
    private fun calculateEpisodeIdentifier(episodeUuid: String, story: Story): String {
        val seasonIndex = story.seasons.indexOfFirst { season ->
            season.episodes.any { episode ->
                episode.uuid == episodeUuid
            }
        }
        // indexOfFirst picks the first season that contains the episode. When no season contains
        // it, the stored identifier becomes an empty string.
        if (seasonIndex == -1) {
            Timber.e("Episode identifier cannot be calculated - episode season not found")
            return ""
        }

        // The episode is searched again inside the found season to get its position there.
        val episodeIndex =
            story.seasons[seasonIndex].episodes.indexOfFirst { episode -> episode.uuid == episodeUuid }
        // This branch is reached only if the second search disagrees with the any() check above.
        if (episodeIndex == -1) {
            Timber.e("Episode identifier cannot be calculated - episode not found")
            return ""
        }

        // Converts the 0-based list indices to the 1-based numbers shown in the label.
        val seasonNumber = seasonIndex + 1
        val episodeNumber = episodeIndex + 1
        return "S${seasonNumber}:E${episodeNumber}"
    }
}
