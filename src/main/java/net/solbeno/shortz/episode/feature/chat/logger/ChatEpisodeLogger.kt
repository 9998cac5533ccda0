/*
 * Adapts the shared text-episode event logger to chat episodes. It maps the auto-play flag to a
 * reading mode and gives in-progress reading states their logged names, while the parent, built
 * with the injected event logger, sends the events.
 */
package net.solbeno.shortz.episode.feature.chat.logger

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.shortz.episode.feature.text.logger.TextEpisodeLogger
import net.solbeno.shortz.episode.feature.text.model.ReadingState
import net.solbeno.types.ReadingMode
import net.solbeno.zeppa.event.core.EventLogger

@Reusable
class ChatEpisodeLogger @Inject constructor(eventLogger: EventLogger) :
    TextEpisodeLogger(eventLogger) {

    /**
     * Auto-play on reports AUTO; off reports LIMITED.
     */
    override fun readingMode(isAutoPlayEnabled: Boolean): ReadingMode =
        if (isAutoPlayEnabled) ReadingMode.AUTO else ReadingMode.LIMITED

    /**
     * Idle throws IllegalArgumentException, so callers may log only once reading is in progress.
     */
    override fun ReadingState.loggableName(): String {
        return when (this) {
            is ReadingState.Idle -> throw IllegalArgumentException("Idle state cannot be logged")
            is ReadingState.InProgressLimited -> "Limited"
            is ReadingState.InProgressAuto -> "Auto"
        }
    }
}
