/*
 * Reducer that returns a copy of the view state in which only the data's message list is replaced
 * by the list captured at construction.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.model.TextEpisodeViewState

internal class MessagesStateUpdater(
    private val messages: List<MessageViewItem>
) : (TextEpisodeViewState) -> TextEpisodeViewState {
    override fun invoke(oldState: TextEpisodeViewState): TextEpisodeViewState {
        return oldState.run {
            copy(data = data.copy(messages = messages))
        }
    }
}
