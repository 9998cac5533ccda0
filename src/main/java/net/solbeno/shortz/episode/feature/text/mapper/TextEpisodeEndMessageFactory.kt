/*
 * Chooses the end-of-episode item from the episode's place in the story: Last when there is no
 * next episode, otherwise First or Middle carrying the next episode's id.
 */
package net.solbeno.shortz.episode.feature.text.mapper

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.models.ktx.isFirst
import net.solbeno.models.ktx.nextEpisode
import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.story.Story
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

@Reusable
class TextEpisodeEndMessageFactory @Inject constructor() {

    /**
     * The null check runs before isFirst, so a first episode with no successor gets Last. The
     * title comes from the current episode's nextEpisodeTitle, while the id comes from the
     * resolved next-episode preview.
     */
    fun episodeEndMessage(story: Story, episode: Episode): MessageViewItem.EpisodeEnd {
        val nextEpisodePreview = episode.nextEpisode(story)
        return if (nextEpisodePreview == null) {
            MessageViewItem.EpisodeEnd.Last()
        } else if (episode.isFirst(story)) {
            MessageViewItem.EpisodeEnd.First(
                episodeId = nextEpisodePreview.uuid,
                episodeTitle = episode.nextEpisodeTitle,
            )
        } else {
            MessageViewItem.EpisodeEnd.Middle(
                episodeId = nextEpisodePreview.uuid,
                episodeTitle = episode.nextEpisodeTitle,
            )
        }
    }
}
