/*
 * Fills an event's content fields from an EpisodeContext, with story fields going to the content
 * fields, episode fields going to the sub-content fields and authors reduced to their names.
 */
package net.solbeno.event.schema

import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.models.service.story.Author

fun EventLoggerDsl.episodeProperties(data: EpisodeContext) {
    contentId(data.story.uuid)
    subContentId(data.episode.uuid)
    contentName(data.story.title)
    seasonName(data.episode.seasonTitle)
    subContentName(data.episode.title)
    contentTags(data.story.tags)
    authors(data.story.authors.loggableValue())
}

fun List<Author>.loggableValue(): List<String> = this.map { it.name }
