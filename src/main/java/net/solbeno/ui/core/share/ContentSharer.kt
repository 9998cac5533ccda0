/*
 * Shares content through the system share sheet and records the share as an analytics event. share
 * first opens a chooser for a plain-text ACTION_SEND intent carrying the content URL, then logs
 * the content's loggable properties with the caller's origin string.
 */
package net.solbeno.ui.core.share

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.ui.core.share.ShareableContent.LoggableProperties
import net.solbeno.ui.core.share.ShareableContent.UiProperties
import net.solbeno.zeppa.event.core.EventLogger

class ContentSharer @Inject constructor(
    private val context: Context,
    private val eventLogger: EventLogger,
) {
    fun share(content: ShareableContent, origin: String) {
        shareContent(content.uiProperties)
        // Logging runs only after startActivity returns, so if opening the chooser throws, no
        // share event is recorded.
        log(content.loggableProperties, origin)
    }

    private fun shareContent(properties: UiProperties) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, properties.contentUrl)
            type = "text/plain"
        }
        val chooser = Intent.createChooser(intent, context.getString(properties.chooserTitleRes))
        context.startActivity(chooser)
    }

    private fun log(properties: LoggableProperties, origin: String) {
        eventLogger.log(Event.SHARE_STORY) {
            origin(origin)
            // Each null property is left out of the event rather than logged as null; only origin
            // is always written.
            properties.storyName?.let { contentName(it) }
            properties.seasonName?.let { seasonName(it) }
            properties.episodeName?.let { subContentName(it) }
            properties.storyId?.let { contentId(it) }
            properties.episodeId?.let { subContentId(it) }
            properties.storyTags?.let { contentTags(it) }
            properties.isNarrationAvailable?.let { isNarrationAvailable(it) }
            properties.storyAuthors?.let { authors(it) }

            // Every share increments the user's share counter, whether a story or an episode is
            // shared.
            userProperties {
                incrementNumberOfStoryShares()
            }
        }
    }
}
