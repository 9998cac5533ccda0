/*
 * Sets up user input for scroll episodes. It takes the first emitted message list, builds an
 * EpisodeScrollListener from that list and the fragment's padding, and feeds every touch on the
 * recycler view through a GestureDetector bound to that listener. The listener is kept so that
 * resets and new message lists reach its engine later. The returned Completable completes once the
 * first list arrives; if the stream ends empty, it completes with no listener built.
 */
package net.solbeno.shortz.episode.feature.scroll.ui

import android.annotation.SuppressLint
import android.view.GestureDetector

import io.reactivex.rxjava3.core.Completable

import net.solbeno.shortz.episode.databinding.FragmentTextEpisodeBinding
import net.solbeno.shortz.episode.feature.scroll.listener.EpisodeScrollListener
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeUiInputHandler

internal class ScrollEpisodeUiInputHandler(private val fragment: ScrollEpisodeFragment): TextEpisodeUiInputHandler {

    /**
     * Stays null until setup has received a message list; until then, onReset and onNewMessageList
     * do nothing.
     */
    private var scrollListener: EpisodeScrollListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun setupUserInput(binding: FragmentTextEpisodeBinding): Completable =
        fragment.viewModel.allMessages()
            .firstElement()
            .doOnSuccess { allMessages ->
                val messagesPadding = fragment.messagesPadding()

                // Clicks and forced positions coming from the engine go straight to the view
                // model.
                val listener = EpisodeScrollListener(allMessages = allMessages,
                                                     messagesPadding = messagesPadding,
                                                     recyclerView = binding.recyclerView,
                                                     click = fragment.viewModel::click,
                                                     forcePosition = fragment.viewModel::forcePosition).also { scrollListener = it }

                val gestureDetector = GestureDetector(fragment.requireContext(), listener)
                // The touch listener returns the detector's result, which decides whether the
                // event also reaches the recycler view's own touch handling.
                binding.recyclerView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
            }.ignoreElement()

    override fun onReset() = scrollListener?.reset() ?: Unit

    override fun onNewMessageList(messages: List<MessageViewItem>) {
        // An empty list reports a count of 0 and a last message that is not typing.
        scrollListener?.notifyMessageCountChanged(messages.size, messages.lastOrNull() is MessageViewItem.Typing)
    }

}
