/*
 * Works out which list item sits at a given flat position for a story laid out as one header,
 * followed by each season's row and then that season's episodes. itemCount adds up the episodes,
 * the seasons and the header. createItemAt walks the seasons from position 1 to find the row a
 * position falls in, and pairs an episode with the first progress record whose episode uuid
 * matches. Progress is turned into None, Completed or a Started percentage.
 */
package net.solbeno.story.episodes.interactor

import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.episodeprogress.api.model.ProgressType
import net.solbeno.models.service.story.Story
import net.solbeno.story.episodes.model.EpisodeItemProgress
import net.solbeno.story.episodes.model.EpisodeListItem
import kotlin.math.roundToInt

class EpisodeListFactory(
    private val story: Story,
    private val progress: List<Progress>
) {
    /**
     * Two seasons with 3 and 2 episodes give 5 + 2 + 1 = 8 positions.
     */
    val itemCount = story.seasons.sumBy { it.episodes.size } + story.seasons.size + 1

    fun createItemAt(position: Int): EpisodeListItem {
        when {
            // Valid positions are 0 to itemCount - 1.
            position !in 0 until itemCount -> throw IndexOutOfBoundsException("Position $position is out of range [0; ${itemCount - 1}]")
            position == 0 -> {
                // episodeCount gets the total number of episodes back by removing the seasons and
                // the header from itemCount.
                return EpisodeListItem.Header(
                    imageUrl = story.imageUrl,
                    imageMicrothumb = story.imageMicrothumb,
                    seasonCount = story.seasons.size,
                    episodeCount = itemCount - story.seasons.size - 1
                )
            }
            else -> {
                // Holds the flat index of the current season row. With seasons of 3 and 2
                // episodes, the season rows are at 1 and 5 and the episodes at 2–4 and 6–7.
                // Position 6 skips the first season, moves past its row to 6, and picks index 0 of
                // the second season.
                var positionTotal = 1
                for (seasonPreview in story.seasons) {
                    if (positionTotal == position) return EpisodeListItem.SeasonItem(seasonPreview)
                    // Account for the separator before the season
                    positionTotal++
                    if (position in positionTotal until positionTotal + seasonPreview.episodes.size) {
                        // Offset of the position inside this season's episodes.
                        val episodePreview = seasonPreview.episodes[position - positionTotal]
                        // If no record matches, the progress becomes None.
                        val episodeProgress = progress.firstOrNull { it.episodeUuid == episodePreview.uuid }
                        return EpisodeListItem.EpisodeItem(
                            episodeId = episodePreview.uuid,
                            storyId = story.uuid,
                            imageUrl = episodePreview.imageUrl,
                            imageMicrothumb = episodePreview.imageMicrothumb,
                            title = episodePreview.title,
                            progress = episodeProgress.toUiProgress(),
                            hasAudio = episodePreview.shortzcasts,
                            isLocked = episodePreview.locked
                        )
                    }
                    // Skips this season's episodes so that positionTotal lands on the next season
                    // row.
                    positionTotal += seasonPreview.episodes.size
                }
            }
        }

        // Not reachable for positions within range
        throw IllegalStateException("List factory failed in a weird way")
    }

    /**
     * Completion takes precedence over any percentage. A negative percentage means it cannot be
     * computed and maps to None.
     */
    private fun Progress?.toUiProgress(): EpisodeItemProgress {
        return if (this == null) {
            EpisodeItemProgress.None
        } else {
            if (this.completed()) {
                EpisodeItemProgress.Completed
            } else {
                val percentage = this.percentage()
                if (percentage < 0) EpisodeItemProgress.None else EpisodeItemProgress.Started(percentage)
            }
        }
    }

    /**
     * Returns -1 when a needed field is null or the maximum is zero. Otherwise it returns pos ×
     * 100 / max rounded, so position 7 of 20 messages gives 35.
     */
    private fun Progress.percentage(): Int = when (type) {
        ProgressType.TEXT -> {
            // No duration for text episodes
            val maxPos = totalMessages?.toLong() ?: return -1
            val pos = position.toLong()
            pos to maxPos
        }
        ProgressType.AUDIO -> {
            val pos = audioProgress ?: return -1
            val max = audioDuration ?: return -1
            pos to max
        }
    }
        .let { (pos, max) -> if (max == 0L) -1 else (pos * 100f / max).roundToInt() }

    /**
     * An episode counts as completed as soon as any completion timestamp is present.
     */
    private fun Progress.completed() = lastCompletedTimestamp != null
}
