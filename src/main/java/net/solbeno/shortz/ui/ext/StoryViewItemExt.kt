/*
 * Builds the list of badge names logged for a story item: AUDIO when the audio badge shows, then
 * the status name unless it is NONE.
 */
package net.solbeno.shortz.ui.ext

import net.solbeno.models.service.StoryStatus
import net.solbeno.models.service.StoryType
import net.solbeno.shortz.ui.model.story.StoryViewItem

fun StoryViewItem.badgesForLogging(): List<String> {
    return ArrayList<String>().apply {
        if (this@badgesForLogging.showAudioBadge) {
            add(StoryType.AUDIO.name)
        }
        if (status != StoryStatus.NONE) {
            add(status.name)
        }
    }
}
