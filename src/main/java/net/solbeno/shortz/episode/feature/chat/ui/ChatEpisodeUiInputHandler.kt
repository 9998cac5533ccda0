/*
 * Wires taps on the episode's message list to the chat view model's click action. Nothing happens
 * until the returned Completable is subscribed. Subscribing builds a gesture detector that
 * receives the recycler view's touch events.
 */
package net.solbeno.shortz.episode.feature.chat.ui

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import io.reactivex.rxjava3.core.Completable
import net.solbeno.shortz.episode.databinding.FragmentTextEpisodeBinding
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeUiInputHandler

internal class ChatEpisodeUiInputHandler(internal val fragment: ChatEpisodeFragment) :
    TextEpisodeUiInputHandler {
    /**
     * The performClick lint warning is suppressed because touches go through a gesture detector
     * rather than a click listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setupUserInput(binding: FragmentTextEpisodeBinding): Completable =
        Completable.fromAction {
            val clickListener =
                object : GestureDetector.SimpleOnGestureListener() {
                    // Any single tap on the list advances the chat through click(), and returning
                    // true marks the tap as handled.
                    override fun onSingleTapUp(e: MotionEvent?): Boolean {
                        fragment.viewModel.click()
                        return true
                    }
                }
            val detector = GestureDetector(fragment.requireContext(), clickListener)
            // Returning the detector's result leaves the list its own handling, such as scrolling,
            // for events the detector does not consume.
            binding.recyclerView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        }
}
