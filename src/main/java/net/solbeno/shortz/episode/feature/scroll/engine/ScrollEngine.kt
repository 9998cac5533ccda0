package net.solbeno.shortz.episode.feature.scroll.engine

import android.content.res.Resources
import kotlin.math.min
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.model.MessagesPadding

/**
 * Decides when the scroll-mode list should reveal the next message or step back,
 * based on the heights of the last and next messages and the bottom of the last
 * shown message.
 *
 * Forward: the next message is revealed once the space below the last message
 * (list height plus overlap margin minus its bottom) fits the next message height
 * plus the stability gap.
 * Back: the engine steps back once that space no longer fits the last message height.
 */
class ScrollEngine(
    private val allMessages: List<MessageViewItem>,
    private val padding: MessagesPadding,
    private val measurer: MessageMeasurer,
    private val resources: Resources,
) {

    private val overlap = resources.getDimensionPixelSize(
        R.dimen.episode_page_container_overlap_margin
    )
    private val stabilityGap = resources.getDimensionPixelSize(
        R.dimen.message_scroll_stability_gap
    )
    // -2 marks heights and the position as not set up yet.
    private var lastMessageHeight: Int = -2
    private var nextMessageHeight: Int = -2
    private var expectedLastPosition: LogicalPosition = LogicalPosition(-2)

    /**
     * Translates between list positions and indices in allMessages; the typing flag tells it
     * whether the last list item is a typing indicator.
     */
    private val positionsMapper: MessagePositionsMapper = MessagePositionsMapper(allMessages)

    fun handleForwardScroll(
        listHeight: Int,
        lastPositionInList: Int,
        isLastMessageTyping: Boolean,
        messageBottom: (uiPosition: Int) -> Int,
        hideMessage: (uiPosition: Int) -> Unit,
        click: () -> Unit,
    ) {
        val lastUiPosition = UiPosition(lastPositionInList)
        val lastLogicalPosition = positionsMapper.uiPositionToLogical(lastUiPosition, isLastMessageTyping)
        ensurePositionsDefined(lastLogicalPosition)
        // Nothing is revealed when the next message can't be measured or the last message is
        // already shown.
        if (nextMessageHeight == HEIGHT_UNMEASURED || lastLogicalPosition.value >= allMessages.lastIndex) return
        // The list can lag behind the engine after a reveal; the later of the two positions is
        // taken so one scroll can't reveal the same message twice.
        val collapsedPositionToActual = max(expectedLastPosition, lastLogicalPosition)
        val actualLastUiPosition = positionsMapper.logicalPositionToUi(collapsedPositionToActual)

        val cutIndex = messageBottom(actualLastUiPosition.value)
        // A bottom of -1 means that row has no measurement yet, so the check waits for a later
        // scroll.
        if (cutIndex == HEIGHT_UNMEASURED) return

        // Example: list 2000, overlap 40, bottom 1500 leaves 540 free; a 400 px next message with
        // a 100 px gap fits, so the next message is revealed.
        if (listHeight + overlap - cutIndex >= nextMessageHeight + stabilityGap) {
            // A typing indicator is replaced by the message it precedes, so its row is hidden
            // before moving on.
            if (allMessages[collapsedPositionToActual.value] is MessageViewItem.Typing) {
                hideMessage(actualLastUiPosition.value)
            }
            setPosition(collapsedPositionToActual + 1)
            click()
        }
    }

    fun handleBackScroll(
        listHeight: Int,
        lastVisiblePosition: Int,
        messageBottom: (uiPosition: Int) -> Int,
        hideMessage: (uiPosition: Int) -> Unit,
        requestMessageCount: (reportedMessageCount: Int) -> Unit,
    ) {
        val lastUiPosition = UiPosition(lastVisiblePosition)
        // The first two list items are never stepped back past.
        if (lastUiPosition.value < 2) return
        // Stepping back only happens when the list is not behind the engine's expected last
        // message.
        if (positionsMapper.logicalPositionToUi(expectedLastPosition).value < lastUiPosition.value) return
        val bottom = messageBottom((lastUiPosition.value - 1))
        if (bottom == HEIGHT_UNMEASURED) return
        // The bottom of the item above the last one is used; once the space below it no longer
        // fits the last message, that message is taken back.
        if (listHeight + overlap - bottom < lastMessageHeight) {
            val rebased = positionsMapper.uiPositionToLogical(lastUiPosition, false)
            // The episode-end row is hidden on its own before the position moves back.
            if (allMessages[rebased.value] is MessageViewItem.EpisodeEnd) hideMessage(lastVisiblePosition)
            val previousLogicalPosition = positionsMapper.uiPositionToLogical(lastUiPosition - 1, false)
            setPosition(previousLogicalPosition)
            // The count is one more than the logical index, e.g. index 4 asks for 5 messages.
            requestMessageCount(previousLogicalPosition.value + 1)
        }
    }

    fun reset() =
        setPosition(LogicalPosition(0))

    fun notifyMessageCountChanged(newCount: Int, isLastMessageTyping: Boolean) {
        // Subtract 1 to get the index (position) of the last shown message.
        val uiPosition = UiPosition(newCount - 1)
        setPosition(positionsMapper.uiPositionToLogical(uiPosition, isLastMessageTyping))
    }

    private fun ensurePositionsDefined(expectedLast: LogicalPosition) {
        // Runs once, on the first forward scroll; later position changes go through setPosition.
        if (expectedLastPosition.value != -2) return
        expectedLastPosition = expectedLast
        lastMessageHeight = measureMessage(expectedLastPosition)
        nextMessageHeight = measureMessage(expectedLastPosition + 1)
    }

    private fun setPosition(expectedLast: LogicalPosition) {
        // Moves by one reuse the height already measured for the neighbouring message, so only one
        // new measurement is made.
        when (expectedLast) {
            expectedLastPosition + 1 -> {
                lastMessageHeight = nextMessageHeight
                nextMessageHeight = measureMessage(expectedLast + 1)
            }
            expectedLastPosition - 1 -> {
                nextMessageHeight = lastMessageHeight
                lastMessageHeight = measureMessage(expectedLast)
            }
            else -> {
                lastMessageHeight = measureMessage(expectedLast)
                nextMessageHeight = measureMessage(expectedLast + 1)
            }
        }
        expectedLastPosition = expectedLast
    }

    /**
     * @return the measured height in pixels, or [HEIGHT_UNMEASURED] if the message
     * doesn't exist in [allMessages].
     */
    private fun measureMessage(position: LogicalPosition) =
        allMessages.getOrNull(position.value)?.let {
            // Capping the height keeps the forward check reachable for very tall messages: the
            // free space can reach padding plus overlap, which covers the capped height plus the
            // gap.
            min(
                measurer.measure(it) + resources.getDimensionPixelSize(
                    R.dimen.chat_ui_default_character_bottom_margin
                ),
                // Upper bound: default padding plus overlap, minus the stability gap.
                padding.defaultMessagesPadding + overlap - stabilityGap
            )
        } ?: HEIGHT_UNMEASURED

    companion object {
        const val HEIGHT_UNMEASURED = -1
    }
}
