/*
 * Helpers that find an episode by uuid within a story's ordered seasons, to tell whether it opens
 * the story and which preview follows it; the EpisodeContext versions pass in their stored episode
 * and story.
 */
package net.solbeno.models.ktx

import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.models.service.story.EpisodePreview
import net.solbeno.models.service.story.Story

fun Episode.isFirst(story: Story): Boolean {
    // True only for the first entry of the first season; an empty season list or an empty first
    // season gives false.
    if (story.seasons.isEmpty()) return false
    val firstSeason = story.seasons[0]
    if (firstSeason.episodes.isEmpty()) return false
    return firstSeason.episodes[0].uuid == this.uuid
}

fun Episode.nextEpisode(story: Story): EpisodePreview? {
    for (i in story.seasons.indices) {
        val season = story.seasons[i]
        val index = season.episodes.indexOfFirst { it.uuid == this.uuid }
        when {
            // indexOfFirst returns -1 when the uuid is absent, so seasons without this episode are
            // skipped.
            index !in season.episodes.indices -> continue
            index + 1 !in season.episodes.indices -> {
                // At a season's last episode, empty seasons are passed over. For example, the last
                // episode of season 0 with season 1 empty yields season 2's first episode.
                for (j in i + 1 until story.seasons.size) {
                    val nextSeason = story.seasons[j]
                    if (nextSeason.episodes.isNotEmpty()) {
                        return nextSeason.episodes[0]
                    }
                }
                return null
            }
            else -> return season.episodes[index + 1]
        }
    }
    // Reached when no season contains this episode.
    return null
}

/**
 * Gives an empty string when no episode follows.
 */
fun Episode.nextEpisodeUuid(story: Story): String = nextEpisode(story)?.uuid ?: ""

fun EpisodeContext.nextEpisode(): EpisodePreview? = episode.nextEpisode(story)

fun EpisodeContext.nextEpisodeUuid(): String = episode.nextEpisodeUuid(story)

fun Episode.isNarrationAvailable(): Boolean = narrationUrl.isNotEmpty()
