/*
 * Shares one episode: the link and chooser title stay the story's, while logging adds the
 * episode's season, title, uuid and narration flag.
 */
package net.solbeno.ui.core.share

import net.solbeno.models.service.metadata.EpisodeContext

internal class ShareableEpisode(episodeContext: EpisodeContext, isNarrationAvailable: Boolean) : ShareableStory(episodeContext.story) {

    /**
     * An empty season title is logged as absent, not as an empty string.
     */
    override val loggableProperties: LoggableProperties = super.loggableProperties.copy(
        seasonName = episodeContext.episode.seasonTitle.takeIf { it.isNotEmpty() },
        episodeName = episodeContext.episode.title,
        episodeId = episodeContext.episode.uuid,
        isNarrationAvailable = isNarrationAvailable,
    )
}
