/*
 * Gives scroll mode the text-episode logging behaviour by handing a ScrollEpisodeLogger to the
 * shared TextEpisodeLoggingInteractor base.
 */
package net.solbeno.shortz.episode.feature.scroll.interactor

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.shortz.episode.feature.scroll.logger.ScrollEpisodeLogger
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeLoggingInteractor

@Reusable
class ScrollEpisodeLoggingInteractor @Inject constructor(
    scrollEpisodeLogger: ScrollEpisodeLogger,
) : TextEpisodeLoggingInteractor(scrollEpisodeLogger)
