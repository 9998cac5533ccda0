/*
 * Gives the shared text-episode UI the chat fragment's view model and the step that injects that
 * fragment.
 */
package net.solbeno.shortz.episode.feature.chat.ui

import net.solbeno.shortz.episode.di.EpisodeComponent
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeUiDependenciesProvider
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeViewModel

internal class ChatEpisodeUiDependenciesProvider(private val fragment: ChatEpisodeFragment) :
    TextEpisodeUiDependenciesProvider {
    /**
     * Deferred, so building this provider during fragment construction does not create the view
     * model before injection.
     */
    override val viewModel: TextEpisodeViewModel by lazy {
        fragment.viewModel
    }

    /**
     * Injects into the concrete chat fragment type so its own fields get filled.
     */
    override fun inject(component: EpisodeComponent) {
        component.inject(fragment)
    }
}
