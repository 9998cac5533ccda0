package net.solbeno.shortz.episode.feature.scroll.engine

import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

/**
 * A utility/convenience class for positions mapping - between the [List<MessageViewItem>] and [RecyclerView.Adapter.getItemCount].
 */
internal class MessagePositionsMapper(
    private val messageCount: Int,
    private val isMessageTyping: (messageIndex: Int) -> Boolean,
) {

    /**
     * Holds -1 first, then the message indices of typing items in ascending order.
     */
    private val typingIndex = indexate()

    constructor(messages: List<MessageViewItem>) : this(
        messages.size,
        { messageIndex -> messages[messageIndex] is MessageViewItem.Typing }
    )

    /**
     * [UiPosition] is never greater than [LogicalPosition] for non-negative positions.
     */
    fun logicalPositionToUi(position: LogicalPosition): UiPosition {
        typingIndex.listIterator(typingIndex.size)
            .run {
                while (hasPrevious()) {
                    if (previous() < position.value) {
                        return UiPosition(position.value - nextIndex())
                    }
                }
            }
        // Reached only when the position is -1 or lower, because -1 is never below it.
        return UiPosition(position.value + 1)
    }

    /**
     * Tries the offsets allowed by the typing index, from the lowest when [isTyping] and from the
     * highest otherwise, for the logical position that maps back to [position].
     */
    fun uiPositionToLogical(position: UiPosition, isTyping: Boolean): LogicalPosition {
        // The offset ranges from 0 to the typing count. When several logical positions share a UI
        // position, isTyping picks the lowest and otherwise the highest.
        val range = if (isTyping) 0..typingIndex.size-1 else typingIndex.size-1 downTo 0
        for (i in range) {
            val logicalPosition = LogicalPosition(position.value + i)
            if (logicalPositionToUi(logicalPosition) == position) {
                return logicalPosition
            }
        }
        // Only thrown if no offset in that range maps back to the position.
        throw RuntimeException("Can't map UiPosition(${position.value}) to LogicalPosition. Index: $typingIndex")
    }

    private fun indexate(): List<Int> {
        val result = mutableListOf(-1)
        for (messageIndex in 0 until messageCount) {
            if (isMessageTyping(messageIndex)) {
                result.add(messageIndex)
            }
        }
        return result
    }
}
