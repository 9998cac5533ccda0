/*
 * Scroll variant of the text-episode fragment, which plugs its own dependency provider, animation
 * strategy and input handler into the base fragment.
 */
package net.solbeno.shortz.episode.feature.scroll.ui

import androidx.lifecycle.ViewModelProvider

import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeAnimationStrategy
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeUiDependenciesProvider
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeUiInputHandler

class ScrollEpisodeFragment: TextEpisodeFragment() {
    /**
     * Created on first access, so vmFactory must be set by then. The dependency provider and the
     * input handler both reach the view model through this property.
     */
    internal val viewModel by lazy { ViewModelProvider(this, vmFactory)[ScrollEpisodeViewModel::class.java] }

    override val dependenciesProvider: TextEpisodeUiDependenciesProvider = ScrollEpisodeUiDependenciesProvider(this)

    override val animationStrategy: TextEpisodeAnimationStrategy = ScrollEpisodeAnimationStrategy()

    override val inputHandler: TextEpisodeUiInputHandler = ScrollEpisodeUiInputHandler(this)
}
