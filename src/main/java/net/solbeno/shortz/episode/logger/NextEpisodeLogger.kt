/*
 * Logs a CONSUME_NEXT_CHAPTER event whose only payload is the episode properties of the given
 * context, called directly rather than wrapped in a Completable.
 */
package net.solbeno.shortz.episode.logger

import javax.inject.Inject
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.episodeProperties
import net.solbeno.event.schema.log
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.zeppa.event.core.EventLogger

class NextEpisodeLogger @Inject constructor(
    private val logger: EventLogger
) {

    fun log(context: EpisodeContext) {
        logger.log(Event.CONSUME_NEXT_CHAPTER) {
            episodeProperties(context)
        }
    }
}
