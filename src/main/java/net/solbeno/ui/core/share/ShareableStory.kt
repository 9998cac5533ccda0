/*
 * Builds share data for a whole story: a link ending in the story's uuid, the share-story chooser
 * title, and log properties with every episode-level field left null.
 */
package net.solbeno.ui.core.share

import net.solbeno.event.schema.loggableValue
import net.solbeno.models.service.story.Story
import net.solbeno.ui.core.R

internal open class ShareableStory(story: Story) : ShareableContent() {

    override val uiProperties = UiProperties(
        chooserTitleRes = R.string.share_story,
        contentUrl = "https://app.example/stories/${story.uuid}",
    )

    override val loggableProperties = LoggableProperties(
        storyName = story.title,
        seasonName = null,
        episodeName = null,
        storyId = story.uuid,
        episodeId = null,
        storyTags = story.tags,
        isNarrationAvailable = null,
        storyAuthors = story.authors.loggableValue(),
    )
}
