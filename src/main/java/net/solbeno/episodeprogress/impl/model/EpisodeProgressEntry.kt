/*
 * Defines the Room table row that holds progress through one episode of a story: a text position
 * with an optional message total, optional audio progress and duration, read state, timestamps and
 * cached story details, which are stored as columns prefixed with story_.
 */
package net.solbeno.episodeprogress.impl.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import java.util.Calendar
import java.util.Date
import net.solbeno.episodeprogress.api.model.ProgressType

/**
 * Only episodeUuid is the key, so each episode has at most one row. Both timestamps default to the
 * moment the object is built. The property lastAccessed maps to the column lastAccessedTimestamp,
 * and SQL must use the column name.
 */
@Entity(primaryKeys = ["episodeUuid"])
data class EpisodeProgressEntry(
    @ColumnInfo(name = "type")
    val type: ProgressType = ProgressType.TEXT,
    @ColumnInfo(name = "episodeUuid")
    val episodeUuid: String,
    @ColumnInfo(name = "episodeTitle")
    val episodeTitle: String? = null,
    @ColumnInfo(name = "episodeIdentifier")
    val episodeIdentifier: String? = null,
    @ColumnInfo(name = "storyUuid")
    val storyUuid: String,
    @ColumnInfo(name = "position")
    val position: Int,
    @ColumnInfo(name = "totalMessages")
    val totalMessages: Int? = null,
    @ColumnInfo(name = "isReadingInProgress")
    val isReadingInProgress: Boolean = true,
    @ColumnInfo(name = "startedTimestamp")
    val startedTimestamp: Date = Calendar.getInstance().time,
    @ColumnInfo(name = "lastAccessedTimestamp")
    val lastAccessed: Date = Calendar.getInstance().time,
    @ColumnInfo(name = "lastCompletedTimestamp")
    val lastCompletedTimestamp: Date? = null,
    @ColumnInfo(name = "audioProgress")
    val audioProgress: Long? = null,
    @ColumnInfo(name = "audioDuration")
    val audioDuration: Long? = null,
    @Embedded(prefix = "story_")
    val story: EpisodeProgressEntryStoryMetadata? = null
)
