/*
 * Fills the event properties for opening a story from a list: module title, adjusted position,
 * visible badges and whether progress exists.
 */
package net.solbeno.story

import net.solbeno.core.ktx.adjustZeroBasedPosition
import net.solbeno.event.schema.EventProperties
import net.solbeno.shortz.ui.ext.badgesForLogging
import net.solbeno.shortz.ui.model.story.StoryViewItem

internal class NavigateToStoryLogger(
    private val moduleTitle: String,
    private val position: Int,
    private val story: StoryViewItem,
) : (EventProperties) -> Unit {
    override fun invoke(eventProperties: EventProperties) {
        eventProperties.apply {
            listName(moduleTitle)
            // The qualified this names the constructor's position field, not the EventProperties
            // position call.
            position(this@NavigateToStoryLogger.position.adjustZeroBasedPosition())
            badgesVisible(story.badgesForLogging())
            // True only when the story item carries progress.
            startedConsumingContent(story.progress != null)
        }
    }
}
