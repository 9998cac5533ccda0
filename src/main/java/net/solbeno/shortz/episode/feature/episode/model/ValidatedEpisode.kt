/*
 * Pairs an episode with a flag recording whether it is restricted.
 */
package net.solbeno.shortz.episode.feature.episode.model

import net.solbeno.models.service.episode.Episode

data class ValidatedEpisode(
    val episode: Episode,
    val restricted: Boolean,
)
