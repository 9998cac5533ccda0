/*
 * Fills an event logger block with one episode's identifiers, titles and list position.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.event.schema.EventLoggerDsl
import net.solbeno.models.service.episode.Episode

internal class EpisodeClickLogger(
  private val model: TextEpisodeViewModel,
  private val position: Int,
  private val episode: Episode
) : (EventLoggerDsl) -> Unit {
  override fun invoke(log: EventLoggerDsl) {
    // Logs the position as mapped by the view model's getTruePosition, not the raw value given at
    // construction.
    log.position(model.getTruePosition(position))
    log.episodeId(episode.uuid)
    log.title(episode.title)
    log.storyId(episode.storyUuid)
    log.storyTitle(episode.storyTitle)
  }
}
