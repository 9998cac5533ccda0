package net.solbeno.shortz.episode.feature.text.rules

import javax.inject.Inject
import net.solbeno.models.service.episode.EpisodeMessageActionType
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class MessageActionTypeRules @Inject constructor() {
    
    /**
     * Removes messages whose action is a `*_DELETE_ON_NEXT` type and moves [position] back
     * by the number of removed messages (never below zero).
     * 
     * If the last message itself has a delete action, it is kept at the end of the list
     * and the returned position is advanced by one to point past it.
     */
    fun apply(
        messages: List<MessageViewItem>,
        position: Int
    ): Pair<List<MessageViewItem>, Int> {
        // An empty list is returned unchanged together with the incoming position.
        if (messages.isEmpty()) return messages to position
        
        // This is a shortcut: without any action message there is nothing to remove, so the list
        // and position pass through unchanged.
        val hasActionMessage = messages.any { it is MessageViewItem.HasAction }
        if (!hasActionMessage) return messages to position

        // Every delete-action message in the list is counted, wherever it sits relative to
        // position.
        val activeActionCount = messages.count { 
            it is MessageViewItem.HasAction && it.action.isDeleteAction() 
        }
        
        // Example: 5 messages, 2 of them delete actions, position 4 gives 2. Position 1 would give
        // -1, which is clamped to 0.
        val newCurrentIndex = (position - activeActionCount).coerceAtLeast(0)

        // This checks the final element itself, not the last message that happens to carry an
        // action.
        val isLastActionDelete = messages.last().let { it is MessageViewItem.HasAction && it.action.isDeleteAction() }
        return if (isLastActionDelete) {
            
            // The last element is a HasAction here, so this picks that same element. It is
            // re-appended after filtering, so it stays last.
            val last = messages.last { it is MessageViewItem.HasAction }
            val rest = messages.filter { it !is MessageViewItem.HasAction || !it.action.isDeleteAction() }
            (rest + last) to newCurrentIndex + 1
        } else {
            
            val messagesWithoutDeleteActions = messages.filter { it !is MessageViewItem.HasAction || !it.action.isDeleteAction() }
            messagesWithoutDeleteActions to newCurrentIndex
        }
    }

    /**
     * This when is exhaustive, so adding an enum constant forces a decision here about whether it
     * counts as a delete.
     */
    private fun EpisodeMessageActionType.isDeleteAction(): Boolean = when (this) {
        EpisodeMessageActionType.NONE,
        EpisodeMessageActionType.GOTO_NEXT, -> false
        EpisodeMessageActionType.DELETE_ON_NEXT,
        EpisodeMessageActionType.TIMEOUT_DELETE_ON_NEXT,
        EpisodeMessageActionType.BLOCKING_TIMEOUT_DELETE_ON_NEXT, -> true
    }
}
