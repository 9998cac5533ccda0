/*
 * Logging block that fills a content-viewed event for one story with the fragment's origin, title,
 * tags, authors, whether progress exists, and a contentViewed user property.
 */
package net.solbeno.story

import net.solbeno.core.ktx.getOriginAndReset
import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.event.schema.EventLoggerDsl
import net.solbeno.event.schema.loggableValue
import net.solbeno.models.service.story.Story

private class ContentViewedLogger(
    private val fragment: StoryFragment,
    private val story: Story,
    private val progresses: List<Progress>
) : (EventLoggerDsl) -> Unit by { log ->
    log.origin(fragment.getOriginAndReset())
    log.contentName(story.title)
    log.contentTags(story.tags)
    log.authors(story.authors.loggableValue())
    /**
     * An empty progress list logs false, and any entry logs true.
     */
    log.startedConsumingContent(progresses.isNotEmpty())
    log.userProperties {
        contentViewed(story.title)
    }
}
