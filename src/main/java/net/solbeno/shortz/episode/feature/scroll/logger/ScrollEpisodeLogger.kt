/*
 * Specializes the text-episode logger for scroll episodes. It maps the auto-play flag to
 * AUTO_SCROLL or LIMITED_SCROLL and gives each in-progress reading state the name used in logged
 * events.
 */
package net.solbeno.shortz.episode.feature.scroll.logger

import dagger.Reusable

import javax.inject.Inject

import net.solbeno.shortz.episode.feature.text.logger.TextEpisodeLogger
import net.solbeno.shortz.episode.feature.text.model.ReadingState
import net.solbeno.types.ReadingMode
import net.solbeno.zeppa.event.core.EventLogger

@Reusable
class ScrollEpisodeLogger @Inject constructor(
    eventLogger: EventLogger
) : TextEpisodeLogger(
    eventLogger = eventLogger
) {
    override fun readingMode(isAutoPlayEnabled: Boolean) =
        when (isAutoPlayEnabled) {
            true  -> ReadingMode.AUTO_SCROLL
            false -> ReadingMode.LIMITED_SCROLL
        }

    /**
     * Idle throws, so callers must only log a state while reading is in progress.
     */
    override fun ReadingState.loggableName() =
        when (this) {
            is ReadingState.Idle              -> throw IllegalArgumentException("Idle state cannot be logged")
            is ReadingState.InProgressLimited -> "Limited Scroll"
            is ReadingState.InProgressAuto    -> "Auto Scroll"
        }
}
