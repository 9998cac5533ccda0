/*
 * Row types for the episode list: a header with image and counts, a season row wrapping a Season,
 * and an episode row with progress, audio and lock flags.
 */
package net.solbeno.story.episodes.model

import net.solbeno.models.service.story.Season

sealed class EpisodeListItem {
    class Header(
        val imageUrl: String,
        val imageMicrothumb: String,
        val seasonCount: Int,
        val episodeCount: Int,
    ) : EpisodeListItem()

    class SeasonItem(val data: Season) : EpisodeListItem()

    class EpisodeItem(
        val episodeId: String,
        val storyId: String,
        val imageUrl: String,
        val imageMicrothumb: String,
        val title: String,
        val progress: EpisodeItemProgress,
        val hasAudio: Boolean,
        val isLocked: Boolean
    ) : EpisodeListItem()
}
