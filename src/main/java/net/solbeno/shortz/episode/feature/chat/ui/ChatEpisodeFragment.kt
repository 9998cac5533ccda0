/*
 * Plugs chat-specific dependency wiring, animations and tap handling into the shared text-episode
 * fragment, and exposes its view model to those helpers.
 */
package net.solbeno.shortz.episode.feature.chat.ui

import androidx.lifecycle.ViewModelProvider
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeAnimationStrategy
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeUiDependenciesProvider
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeUiInputHandler

class ChatEpisodeFragment : TextEpisodeFragment() {

    /**
     * Built on first access through the fragment's view model factory, so vmFactory must be set
     * before anything reads this property.
     */
    internal val viewModel: ChatEpisodeViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(ChatEpisodeViewModel::class.java)
    }

    /**
     * Built with this fragment while its fields initialise; the provider reads the view model
     * lazily, so nothing is touched that early.
     */
    override val dependenciesProvider: TextEpisodeUiDependenciesProvider =
        ChatEpisodeUiDependenciesProvider(this)

    override val animationStrategy: TextEpisodeAnimationStrategy = ChatEpisodeAnimationStrategy()

    override val inputHandler: TextEpisodeUiInputHandler = ChatEpisodeUiInputHandler(this)
}
