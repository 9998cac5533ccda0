/*
 * Finds an episode preview by uuid, scanning seasons in order and returning the first match or
 * null.
 */
package net.solbeno.shortz.episode.ktx

import net.solbeno.models.service.story.EpisodePreview
import net.solbeno.models.service.story.Story

internal fun Story.findEpisodePreview(episodeId: String): EpisodePreview? {
    return seasons
        .firstNotNullOfOrNull { it.episodes.firstOrNull { it.uuid == episodeId } }
}
