package net.solbeno.shortz.episode.feature.text.rules

import javax.inject.Inject
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class MessageAvatarRules @Inject constructor() {

    /**
     * For each pair of neighbouring messages from the same avatar, clears shouldShowAvatar on the
     * earlier one and shouldShowName on the later one. Updates are applied in place, so a message
     * in the middle of a run receives both changes.
     */
    fun apply(
        messages: List<MessageViewItem>,
        position: Int
    ): Pair<List<MessageViewItem>, Int> {
        // With fewer than two messages there is no neighbour pair to compare.
        if (messages.size < 2) return messages to position

        val transformedItems = messages.toMutableList()
        // The loop reads from transformedItems rather than messages. The item at index + 1 was
        // written on the previous pass, so updates chain through a run of the same avatar.
        for (index in 0 until transformedItems.lastIndex) {
            val currentMessage = transformedItems[index]
            val nextMessage = transformedItems[index + 1]

            // A pair is compared only when both sides carry an avatar. Any other message breaks a
            // run, and both of its neighbours keep their flags.
            if (currentMessage !is MessageViewItem.HasAvatar ||
                nextMessage !is MessageViewItem.HasAvatar
            ) {
                continue
            }

            var updatedCurrent: MessageViewItem = currentMessage
            var updatedNext: MessageViewItem = nextMessage

            // Each branch repeats the same change because copy is per data class. Only these five
            // types are rewritten; any other HasAvatar stays as it was.
            if (currentMessage is MessageViewItem.RegularMessage &&
                currentMessage.avatar.uuid == nextMessage.avatar.uuid
            ) {
                updatedCurrent = currentMessage.copy(
                    avatar = currentMessage.avatar.copy(shouldShowAvatar = false)
                )
            } else if (currentMessage is MessageViewItem.Emoji &&
                currentMessage.avatar.uuid == nextMessage.avatar.uuid
            ) {
                updatedCurrent = currentMessage.copy(
                    avatar = currentMessage.avatar.copy(shouldShowAvatar = false)
                )
            } else if (currentMessage is MessageViewItem.Image &&
                currentMessage.avatar.uuid == nextMessage.avatar.uuid
            ) {
                updatedCurrent = currentMessage.copy(
                    avatar = currentMessage.avatar.copy(shouldShowAvatar = false)
                )
            } else if (currentMessage is MessageViewItem.Typing &&
                currentMessage.avatar.uuid == nextMessage.avatar.uuid
            ) {
                updatedCurrent = currentMessage.copy(
                    avatar = currentMessage.avatar.copy(shouldShowAvatar = false)
                )
            } else if (currentMessage is MessageViewItem.CharacterNarration &&
                currentMessage.avatar.uuid == nextMessage.avatar.uuid
            ) {
                updatedCurrent = currentMessage.copy(
                    avatar = currentMessage.avatar.copy(shouldShowAvatar = false)
                )
            }
            // This write happens even when nothing changed. It stores the same instance back.
            transformedItems[index] = updatedCurrent

            // The avatar uuid check is done on both sides. Example: three same-avatar messages A,
            // B, C end with A avatar hidden, B avatar and name hidden, C name hidden.
            if (currentMessage.avatar.uuid == nextMessage.avatar.uuid &&
                nextMessage is MessageViewItem.RegularMessage
            ) {
                updatedNext = nextMessage.copy(
                    avatar = nextMessage.avatar.copy(shouldShowName = false)
                )
            } else if (currentMessage.avatar.uuid == nextMessage.avatar.uuid &&
                nextMessage is MessageViewItem.Emoji
            ) {
                updatedNext = nextMessage.copy(
                    avatar = nextMessage.avatar.copy(shouldShowName = false)
                )
            } else if (currentMessage.avatar.uuid == nextMessage.avatar.uuid &&
                nextMessage is MessageViewItem.Image
            ) {
                updatedNext = nextMessage.copy(
                    avatar = nextMessage.avatar.copy(shouldShowName = false)
                )
            } else if (currentMessage.avatar.uuid == nextMessage.avatar.uuid &&
                nextMessage is MessageViewItem.Typing
            ) {
                updatedNext = nextMessage.copy(
                    avatar = nextMessage.avatar.copy(shouldShowName = false)
                )
            } else if (currentMessage.avatar.uuid == nextMessage.avatar.uuid &&
                nextMessage is MessageViewItem.CharacterNarration
            ) {
                updatedNext = nextMessage.copy(
                    avatar = nextMessage.avatar.copy(shouldShowName = false)
                )
            }
            // Storing the updated next message here is what lets the following pass, where it is
            // current, keep shouldShowName = false while clearing shouldShowAvatar.
            transformedItems[index + 1] = updatedNext
        }

        // Position is returned untouched because this rule never adds or removes items.
        return transformedItems to position
    }
}
