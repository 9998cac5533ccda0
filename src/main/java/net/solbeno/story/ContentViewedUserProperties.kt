/*
 * Sets the contentViewed user property to the story's title, as ContentViewedLogger's
 * userProperties block does.
 */
package net.solbeno.story

import net.solbeno.event.schema.UserProperties
import net.solbeno.models.service.story.Story

private class ContentViewedUserProperties(private val story: Story) :
    (UserProperties) -> Unit by { userProperties ->
        userProperties.contentViewed(story.title)
    }
