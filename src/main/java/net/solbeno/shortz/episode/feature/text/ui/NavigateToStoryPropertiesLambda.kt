/*
 * Fills an EventProperties builder with list name, display position, badge info and a
 * started-content flag for one story; the values are captured at construction and applied each
 * time the function runs.
 */
package net.solbeno.shortz.episode.feature.text.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import net.solbeno.core.ktx.adjustZeroBasedPosition
import net.solbeno.event.schema.EventProperties
import net.solbeno.shortz.ui.ext.badgesForLogging
import net.solbeno.shortz.ui.model.story.StoryViewItem

internal class NavigateToStoryPropertiesLambda(
    private val moduleTitle: String,
    private val position: Int,
    private val story: StoryViewItem
) :
  Lambda<Unit>(1), Function1<EventProperties, Unit> {
  override fun invoke(eventProperties: EventProperties) {
    eventProperties.apply {
      listName(moduleTitle)
      position(this@NavigateToStoryPropertiesLambda.position.adjustZeroBasedPosition())
      badgesVisible(story.badgesForLogging())
      // True exactly when story.progress is non-null.
      startedConsumingContent(story.progress != null)
    }
  }
}
