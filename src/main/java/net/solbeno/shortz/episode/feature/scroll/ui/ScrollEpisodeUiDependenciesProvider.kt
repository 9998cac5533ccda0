/*
 * Gives the base fragment the scroll view model and routes dependency injection to the scroll
 * fragment's own inject method.
 */
package net.solbeno.shortz.episode.feature.scroll.ui

import net.solbeno.shortz.episode.di.EpisodeComponent
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeUiDependenciesProvider

internal class ScrollEpisodeUiDependenciesProvider(private val fragment: ScrollEpisodeFragment) : TextEpisodeUiDependenciesProvider {

    /**
     * Resolved lazily, so the fragment's view model is not touched until it is first read.
     */
    override val viewModel: ScrollEpisodeViewModel by lazy { fragment.viewModel }

    override fun inject(component: EpisodeComponent) = component.inject(fragment)
}
