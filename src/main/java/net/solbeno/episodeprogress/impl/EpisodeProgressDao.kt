/*
 * Room DAO over the EpisodeProgressEntry table. Inserts replace whole rows, the UPDATE queries
 * change one field of a row found by episode, and the Flowable reads emit again whenever Room sees
 * the table change, newest access first.
 */
package net.solbeno.episodeprogress.impl

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.Date
import net.solbeno.episodeprogress.impl.model.EpisodeProgressEntry
import net.solbeno.episodeprogress.impl.model.EpisodeProgressUpdateFields

/**
 * Provide access to episode reading progress in Room db.
 */
@Dao
interface EpisodeProgressDao {

    /**
     * A row that clashes on an existing key is replaced, so saving the same episode again
     * overwrites its stored progress.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg progress: EpisodeProgressEntry): Completable

    /**
     * Completes without a value when no row matches.
     */
    @Query("SELECT * FROM EpisodeProgressEntry WHERE episodeUuid LIKE (:episodeId)")
    fun episodeProgress(episodeId: String): Maybe<EpisodeProgressEntry>

    @Query("SELECT * FROM EpisodeProgressEntry WHERE storyUuid LIKE (:storyUuid)")
    fun episodesByStoryUuid(storyUuid: String): Single<List<EpisodeProgressEntry>>

    @Query("SELECT * FROM EpisodeProgressEntry WHERE isReadingInProgress = 1 ORDER BY lastAccessedTimestamp DESC")
    fun getAllEpisodesInProgress(): Flowable<List<EpisodeProgressEntry>>

    /**
     * Rows with a null totalMessages are skipped, and a zero total makes the SQLite division null,
     * so those rows drop out too. For example, position 7 of 10 gives 70, which passes minProgress
     * 70. Each story appears once, ranked by its most recent access, and at most limit IDs are
     * returned.
     */
    @Query("SELECT storyUuid FROM EpisodeProgressEntry WHERE totalMessages IS NOT NULL AND ((position * 100) / totalMessages) >= :minProgress GROUP BY storyUuid ORDER BY MAX(lastAccessedTimestamp) DESC LIMIT :limit ")
    fun getAllStoryUuidsByEpisodeProgress(minProgress: Int, limit: Int): Flowable<List<String>>

    /**
     * Changes only a row that already exists; if the episode has no row, nothing is stored.
     */
    @Query("UPDATE EpisodeProgressEntry SET isReadingInProgress = :readingInProgress WHERE episodeUuid = :episodeUuid")
    fun storeReadingInProgress(episodeUuid: String, readingInProgress: Boolean): Completable

    @Query("UPDATE EpisodeProgressEntry SET lastCompletedTimestamp = :timestamp WHERE episodeUuid = :episodeUuid")
    fun updateLastCompletedTimestamp(episodeUuid: String, timestamp: Date): Completable

    @Query("SELECT * FROM EpisodeProgressEntry WHERE lastCompletedTimestamp IS NOT NULL ORDER BY lastAccessedTimestamp DESC")
    fun getAllCompletedEpisodes(): Flowable<List<EpisodeProgressEntry>>

    /**
     * Reads only the columns that EpisodeProgressUpdateFields needs, for in-progress rows.
     */
    @Query("SELECT type, episodeUuid, storyUuid, position, audioProgress FROM EpisodeProgressEntry WHERE isReadingInProgress = 1 ORDER BY lastAccessedTimestamp DESC")
    fun getAllEpisodesProgressUpdates(): Flowable<List<EpisodeProgressUpdateFields>>

    /**
     * Deletes every episode row of the story.
     */
    @Query("DELETE FROM EpisodeProgressEntry WHERE storyUuid LIKE (:storyUuid)")
    fun clearByStoryUuid(storyUuid: String): Completable
}
