/*
 * Adjusts bubble tails so consecutive messages from one avatar read as a grouped run, and returns
 * a new list without changing the input. A single forward pass compares each neighbouring pair.
 * Each pass writes both items back into the working list, so the next pass sees the tail the
 * previous one set; this is how a middle message goes from TOP to CENTER. It takes no position
 * because it only rewrites items and never adds or removes any.
 */
package net.solbeno.shortz.episode.feature.text.rules

import javax.inject.Inject
import net.solbeno.models.service.TailPlacement
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class MessageTailAlignmentRules @Inject constructor() {

    /**
     * Aligns bubble tails for runs of messages from the same avatar: the later message of a
     * pair gets [TailPlacement.TOP]; the earlier one gets [TailPlacement.BOTTOM] if it had no
     * tail yet, otherwise [TailPlacement.CENTER]. Updates are applied in place so they chain
     * through the run.
     */
    fun apply(messages: List<MessageViewItem>): List<MessageViewItem> {
        // With zero or one item there are no pairs, so the same list instance is returned.
        if (messages.size < 2) return messages

        // All reads below come from this copy rather than from messages, so earlier writes are
        // visible to later pairs.
        val transformedItems = messages.toMutableList()
        for (index in 0 until transformedItems.lastIndex) {
            val currentMessage = transformedItems[index]
            val nextMessage = transformedItems[index + 1]

            // Both items need an avatar and a tail, or the pair is skipped untouched, which ends
            // the run at that point.
            if (currentMessage !is MessageViewItem.HasAvatar || 
                currentMessage !is MessageViewItem.HasTail ||
                nextMessage !is MessageViewItem.HasAvatar ||
                nextMessage !is MessageViewItem.HasTail
            ) {
                continue
            }

            val adjustedCurrentTail = when {
                currentMessage is MessageViewItem.RegularMessage && 
                currentMessage.avatar.uuid == nextMessage.avatar.uuid -> {
                    // Example with three same-avatar messages A, B, C all at NONE: pass 0 makes A
                    // BOTTOM and B TOP; pass 1 sees B as TOP, not NONE, so B becomes CENTER and C
                    // becomes TOP.
                    when (currentMessage.tailPlacement) {
                        TailPlacement.NONE -> currentMessage.copy(tailPlacement = TailPlacement.BOTTOM)
                        else -> currentMessage.copy(tailPlacement = TailPlacement.CENTER)
                    }
                }
                currentMessage is MessageViewItem.Image && 
                currentMessage.avatar.uuid == nextMessage.avatar.uuid -> {
                    when (currentMessage.tailPlacement) {
                        TailPlacement.NONE -> currentMessage.copy(tailPlacement = TailPlacement.BOTTOM)
                        else -> currentMessage.copy(tailPlacement = TailPlacement.CENTER)
                    }
                }
                currentMessage is MessageViewItem.Typing && 
                currentMessage.avatar.uuid == nextMessage.avatar.uuid -> {
                    when (currentMessage.tailPlacement) {
                        TailPlacement.NONE -> currentMessage.copy(tailPlacement = TailPlacement.BOTTOM)
                        else -> currentMessage.copy(tailPlacement = TailPlacement.CENTER)
                    }
                }
                else -> currentMessage
            }
            transformedItems[index] = adjustedCurrentTail

            // The next side is decided separately from the current side, so any other subtype or a
            // different avatar leaves it unchanged.
            val adjustedNextTail = when {
                nextMessage is MessageViewItem.RegularMessage && 
                currentMessage.avatar.uuid == nextMessage.avatar.uuid -> {
                    nextMessage.copy(tailPlacement = TailPlacement.TOP)
                }
                nextMessage is MessageViewItem.Image && 
                currentMessage.avatar.uuid == nextMessage.avatar.uuid -> {
                    nextMessage.copy(tailPlacement = TailPlacement.TOP)
                }
                nextMessage is MessageViewItem.Typing && 
                currentMessage.avatar.uuid == nextMessage.avatar.uuid -> {
                    nextMessage.copy(tailPlacement = TailPlacement.TOP)
                }
                else -> nextMessage
            }
            // This write-back is what lets the following pass read the TOP placement.
            transformedItems[index + 1] = adjustedNextTail
        }

        return transformedItems
    }
}
