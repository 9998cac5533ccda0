package net.solbeno.ui.core.share

import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.models.service.story.Story

/**
 * Abstraction for taking care of sharing content and logging the sharing event,
 * without coupling the consumer to what type of content is being shared.
 */
abstract class ShareableContent {

    /**
     * Built once per instance by subclasses and read by ContentSharer to fill the share intent.
     */
    abstract val uiProperties: UiProperties
    abstract val loggableProperties: LoggableProperties

    data class UiProperties(
        val chooserTitleRes: Int,
        val contentUrl: String,
    )

    /**
     * All fields are nullable so ContentSharer omits unknown values from the event instead of
     * logging placeholders.
     */
    data class LoggableProperties(
        val storyName: String?,
        val seasonName: String?,
        val episodeName: String?,
        val storyId: String?,
        val episodeId: String?,
        val storyTags: List<String>?,
        val isNarrationAvailable: Boolean?,
        val storyAuthors: List<String>?,
    )

    companion object {
        /**
         * Factories return the base type, keeping the internal subclasses hidden from callers.
         */
        fun fromStory(story: Story): ShareableContent {
            return ShareableStory(story)
        }

        fun fromEpisode(episodeContext: EpisodeContext, isNarrationAvailable: Boolean): ShareableContent {
            return ShareableEpisode(episodeContext, isNarrationAvailable)
        }
    }
}
