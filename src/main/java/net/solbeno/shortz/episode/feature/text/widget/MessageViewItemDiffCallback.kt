/*
 * Tells DiffUtil how old and new message view items relate. For the five message subtypes, item
 * identity is decided field by field, with the avatar compared only by its uuid; every other case
 * falls back to whole-object equality. Content equality then looks only at the avatar when both
 * items have one. When contents differ, getChangePayload hands the adapter either the new item
 * alone or an old/new Pair, which separates the item kinds that should not animate from those that
 * should.
 */
package net.solbeno.shortz.episode.feature.text.widget

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.AuthorNotes
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.CharacterNarration
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.Emoji
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.EpisodeEnd
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.HasAvatar
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.Image
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.LongText
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.RegularMessage
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.SceneChange
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.Typing
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem.Unsupported

class MessageViewItemDiffCallback : DiffUtil.ItemCallback<MessageViewItem>() {

    override fun areItemsTheSame(oldItem: MessageViewItem, newItem: MessageViewItem): Boolean =
        messagesAreTheSame(oldItem, newItem)

    /**
     * There is no else branch, so this when compiles only because these cases cover every
     * MessageViewItem subtype, and any new subtype must be put in one of the two groups.
     */
    override fun getChangePayload(oldItem: MessageViewItem, newItem: MessageViewItem): Any {
        return when (newItem) {
            // Don't animate these items
            is AuthorNotes,
            is EpisodeEnd,
            is LongText,
            is SceneChange,
            is Unsupported -> newItem
            // Change animation should happen with these
            is RegularMessage,
            is CharacterNarration,
            is Typing,
            is Emoji,
            is Image -> Pair(oldItem, newItem)
        }
    }

    /**
     * The lint check on == in DiffUtil callbacks is suppressed for the fallback comparison. When
     * both items implement HasAvatar, only their avatars are compared, so for such items any field
     * that messagesAreTheSame did not check never marks them as changed.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: MessageViewItem,
        newItem: MessageViewItem
    ): Boolean {
        if (oldItem is HasAvatar && newItem is HasAvatar) {
            return oldItem.avatar == newItem.avatar
        }

        return oldItem == newItem
    }

    /**
     * Two items match only when they are the same subtype and every listed field agrees. Text is
     * part of identity, so a RegularMessage whose text goes from "Hi" to "Hi!" is treated as a
     * removal plus an insertion, not as a content change. Pairs of different subtypes, such as a
     * Typing item replaced by a RegularMessage, fall to the else branch and use ==.
     */
    private fun messagesAreTheSame(item1: MessageViewItem, item2: MessageViewItem): Boolean {
        return when {
            item1 is RegularMessage && item2 is RegularMessage -> {
                item1.action == item2.action &&
                    item1.avatar.uuid == item2.avatar.uuid &&
                    item1.timeoutMs == item2.timeoutMs &&
                    item1.alignment == item2.alignment &&
                    item1.backgroundColor == item2.backgroundColor &&
                    item1.characterNameColor == item2.characterNameColor &&
                    item1.text == item2.text &&
                    item1.textColor == item2.textColor
            }
            item1 is CharacterNarration && item2 is CharacterNarration -> {
                item1.action == item2.action &&
                    item1.avatar.uuid == item2.avatar.uuid &&
                    item1.timeoutMs == item2.timeoutMs &&
                    item1.alignment == item2.alignment &&
                    item1.characterNameColor == item2.characterNameColor &&
                    item1.backgroundColor == item2.backgroundColor &&
                    item1.text == item2.text &&
                    item1.textColor == item2.textColor
            }
            item1 is Typing && item2 is Typing -> {
                item1.action == item2.action &&
                    item1.avatar.uuid == item2.avatar.uuid &&
                    item1.timeoutMs == item2.timeoutMs &&
                    item1.alignment == item2.alignment &&
                    item1.characterNameColor == item2.characterNameColor &&
                    item1.backgroundColor == item2.backgroundColor &&
                    item1.text == item2.text &&
                    item1.textColor == item2.textColor
            }
            // Emoji leaves out backgroundColor, so two emoji items that differ only in that color
            // count as the same item.
            item1 is Emoji && item2 is Emoji -> {
                item1.action == item2.action &&
                    item1.avatar.uuid == item2.avatar.uuid &&
                    item1.timeoutMs == item2.timeoutMs &&
                    item1.alignment == item2.alignment &&
                    item1.characterNameColor == item2.characterNameColor &&
                    item1.text == item2.text &&
                    item1.textColor == item2.textColor
            }
            // Image checks imageUrl and restricted instead of backgroundColor and textColor.
            item1 is Image && item2 is Image -> {
                item1.action == item2.action &&
                    item1.avatar.uuid == item2.avatar.uuid &&
                    item1.timeoutMs == item2.timeoutMs &&
                    item1.alignment == item2.alignment &&
                    item1.characterNameColor == item2.characterNameColor &&
                    item1.text == item2.text &&
                    item1.imageUrl == item2.imageUrl &&
                    item1.restricted == item2.restricted
            }
            else -> item1 == item2
        }
    }
}
