/*
 * Turns vertical scroll deltas into calls on a ScrollEngine, which decides when messages are
 * revealed, hidden or clicked forward. Deltas come from two sources, the gesture detector's
 * onScroll and RecyclerView's onScrolled, and both feed the same handleScroll: a positive delta
 * means forward, a negative one means back, and zero is ignored. Helpers look up attached view
 * holders by adapter position to give the engine each message's bottom edge and a way to hide it.
 * reset and notifyMessageCountChanged keep the engine in step with the list.
 */
package net.solbeno.shortz.episode.feature.scroll.listener

import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import net.solbeno.shortz.episode.feature.scroll.engine.MessageMeasurer
import net.solbeno.shortz.episode.feature.scroll.engine.ScrollEngine
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.model.MessagesPadding
import net.solbeno.shortz.episode.feature.text.viewholder.TypingMessageViewHolder

internal class EpisodeScrollListener(
    allMessages: List<MessageViewItem>,
    messagesPadding: MessagesPadding,
    private val recyclerView: RecyclerView,
    private val click: () -> Unit,
    private val forcePosition: (position: Int) -> Unit
) : RecyclerView.OnScrollListener(), GestureDetector.OnGestureListener {

    /**
     * The engine is built once from the initial message list and padding; later list changes reach
     * it only through notifyMessageCountChanged.
     */
    private val scrollEngine =
        ScrollEngine(allMessages, messagesPadding, MessageMeasurer(recyclerView), recyclerView.resources)

    // gestureDetector
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        // GestureDetector gives distanceY as previous minus current focus, so a finger dragging
        // upward yields a positive value and counts as forward. Returning false leaves the move
        // event unconsumed.
        handleScroll(distanceY)
        return false
    }

    // scrollListener
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Here dy is positive when the list content moves toward its end.
        handleScroll(dy.toFloat())
    }

    fun reset() = scrollEngine.reset()

    fun notifyMessageCountChanged(newCount: Int, isLastMessageTyping: Boolean) {
        scrollEngine.notifyMessageCountChanged(newCount, isLastMessageTyping)
    }

    private fun handleScroll(distanceY: Float) {
        // With no adapter attached there is no item count to work from, so the scroll is dropped.
        val adapter = recyclerView.adapter ?: return
        when {
            distanceY > 0f -> handleScrollForward(adapter)
            distanceY < 0f -> handleScrollBack(adapter)
        }
    }

    private fun handleScrollForward(adapter: RecyclerView.Adapter<*>) {
        // Forward scrolling always targets the last adapter position, whether or not it is on
        // screen; with 5 items this is 4, and with none it is -1, which matches no view holder.
        val messageIndex = adapter.itemCount - 1
        scrollEngine.handleForwardScroll(
            listHeight = recyclerView.height,
            lastPositionInList = messageIndex,
            isLastMessageTyping = isTyping(messageIndex),
            messageBottom = ::messageBottom,
            hideMessage = ::hideMessage,
            click = click
        )
    }

    private fun handleScrollBack(adapter: RecyclerView.Adapter<*>) {
        // Back scrolling works from the last position that still has a view holder; -1 means
        // nothing is attached, so nothing happens.
        val messageIndex: Int = findLastVisiblePosition(adapter).takeIf { it != -1 } ?: return

        scrollEngine.handleBackScroll(
            listHeight = recyclerView.height,
            lastVisiblePosition = messageIndex,
            messageBottom = ::messageBottom,
            hideMessage = ::hideMessage,
            requestMessageCount = forcePosition
        )
    }

    /**
     * Only an attached view holder can be checked, so an off-screen typing item reads as not
     * typing.
     */
    private fun isTyping(position: Int) = recyclerView.findViewHolderForAdapterPosition(position) is TypingMessageViewHolder

    /**
     * Returns -1 when the position has no attached view holder.
     */
    private fun messageBottom(position: Int): Int = recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.bottom ?: -1

    private fun hideMessage(position: Int) {
        // isVisible = false sets the view to GONE, so it also gives up its layout space.
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.isVisible = false
    }

    /**
     * Walks down from the last adapter position until a view holder is found; with 10 items and
     * holders for positions 3 to 6, it checks 9, 8 and 7 and returns 6.
     */
    private tailrec fun findLastVisiblePosition(adapter: RecyclerView.Adapter<*>, position: Int = adapter.itemCount - 1): Int {
        return when {
            position < 0                                              -> -1
            recyclerView.findViewHolderForAdapterPosition(position) != null -> position
            else                                                      -> findLastVisiblePosition(adapter, position - 1)
        }
    }

    // gesture detector
    override fun onDown(e: MotionEvent?) = true

    /**
     * Taps and flings are not handled here; clicks reach the view model only through the engine.
     */
    override fun onSingleTapUp(e: MotionEvent?) = false

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) = false

    override fun onLongPress(e: MotionEvent?) = Unit

    override fun onShowPress(e: MotionEvent?) = Unit
}
