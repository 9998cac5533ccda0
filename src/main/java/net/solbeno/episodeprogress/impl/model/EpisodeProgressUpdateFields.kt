/*
 * Holds the values for one episode progress update, with text progress and no audio progress as
 * defaults.
 */
package net.solbeno.episodeprogress.impl.model

import net.solbeno.episodeprogress.api.model.ProgressType

data class EpisodeProgressUpdateFields(
    val type: ProgressType = ProgressType.TEXT,
    val episodeUuid: String,
    val storyUuid: String,
    val position: Int,
    val audioProgress: Long? = null
)
