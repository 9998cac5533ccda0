/*
 * Holds one episode's progress, tied to its story, with reading position and optional audio
 * progress.
 */
package net.solbeno.episodeprogress.api.model

import java.util.Calendar
import java.util.Date

/**
 * Both start and access timestamps default to the current time at construction.
 */
data class Progress(
    val type: ProgressType,
    val episodeUuid: String,
    val episodeTitle: String? = null,
    val episodeIdentifier: String? = null,
    val storyUuid: String,
    val storyMetadata: ProgressStoryMetadata?,
    val position: Int,
    val totalMessages: Int? = null,
    val startedTimestamp: Date = Calendar.getInstance().time,
    val lastAccessed: Date = Calendar.getInstance().time,
    val lastCompletedTimestamp: Date? = null,
    val audioProgress: Long? = null,
    val audioDuration: Long? = null,
)
