package net.solbeno.shortz.episode.feature.text.ui

import io.reactivex.rxjava3.core.Completable
import net.solbeno.shortz.episode.databinding.FragmentTextEpisodeBinding
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

/**
 * Interface for views that handles user input. E.g. typing, choosing responses, speaking etc.
 */
interface TextEpisodeUiInputHandler {
    /**
     * Setup the UI for entering text/choosing options/submitting speech and then return a Completable that
     * will complete when the user has interacted or has been able to interact.
     */
    fun setupUserInput(binding: FragmentTextEpisodeBinding): Completable

    /**
     * Optional hook with an empty default; implementers override only if they keep state to clear.
     */
    fun onReset() {}

    /**
     * Optional hook called with the current message list; the default ignores it.
     */
    fun onNewMessageList(messages: List<MessageViewItem>) {}
}
