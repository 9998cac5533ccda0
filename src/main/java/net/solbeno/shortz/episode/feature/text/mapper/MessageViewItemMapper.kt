/*
 * Converts service-layer episode messages into the view items the text episode screen draws, one
 * item per input message and in the same order. Each message is tested against an ordered chain of
 * conditions on its type, text format, alignment, image URL and character key, and the first
 * condition that holds picks the item kind. Anything left over becomes an Unsupported placeholder.
 * Items bound to a speaker look the speaker up in the supplied characters map and convert it
 * through the private Avatar helper. Image items also fold the restriction flag, the unlocked id
 * set and the feature flag into one restricted value.
 */
package net.solbeno.shortz.episode.feature.text.mapper

import net.solbeno.config.api.FeatureFlags
import net.solbeno.models.service.episode.AlignmentType
import net.solbeno.models.service.episode.Character
import net.solbeno.models.service.episode.EpisodeMessageType
import net.solbeno.models.service.episode.Message
import net.solbeno.models.service.episode.TextFormatType
import net.solbeno.shortz.episode.feature.text.model.Avatar
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.ktx.isImage
import timber.log.Timber
import javax.inject.Inject

class MessageViewItemMapper @Inject constructor() {

    /**
     * Returns a list the same size as messages, so empty input gives an empty list and nothing is
     * filtered out. Precondition: every message that reaches a speaker-bound branch (regular,
     * narration, typing, image or emoji) must have its character key present in characters.
     * Otherwise requireNotNull throws IllegalArgumentException and the whole call fails, not just
     * that one item.
     */
    fun map(
        messages: List<Message>,
        characters: Map<String, Character>,
        isImagePreviewRestricted: Boolean,
        unlockedMessagesIds: Set<String>,
        featureFlag: FeatureFlags,
    ): List<MessageViewItem> {
            return messages.map { message ->
                Timber.d("Message Number $message")
                // Branch order matters because when takes the first true condition. The three text
                // branches all require an empty imageUrl, so any message with an image URL skips
                // them and reaches the isImage() check. The emoji branch sits after that check, so
                // a message for which isImage() is true is mapped as Image even if its format is
                // SINGLE_EMOJI.
                when {
                    message.type == EpisodeMessageType.CHARACTER
                        && message.textFormat == TextFormatType.PLAIN_TEXT
                        && message.imageUrl.isEmpty()
                        && message.character.isNotEmpty() -> {
                        MessageViewItem.RegularMessage(
                            id = message.id,
                            action = message.action,
                            timeoutMs = message.timeoutMs,
                            avatar = requireNotNull(characters[message.character]).mapToViewCharacter(),
                            alignment = message.alignment,
                            letterBackgroundColor = message.letterBackgroundColor,
                            letterColor = message.letterColor,
                            characterNameColor = message.characterNameColor,
                            backgroundColor = message.backgroundColor,
                            textColor = message.textColor,
                            text = message.text,
                        )
                    }

                    // Same inputs and fields as the regular bubble; only the italic format selects
                    // this item type instead.
                    message.type == EpisodeMessageType.CHARACTER
                        && message.textFormat == TextFormatType.PLAIN_TEXT_ITALIC
                        && message.imageUrl.isEmpty()
                        && message.character.isNotEmpty() -> {
                        MessageViewItem.CharacterNarration(
                            id = message.id,
                            action = message.action,
                            timeoutMs = message.timeoutMs,
                            avatar = requireNotNull(characters[message.character]).mapToViewCharacter(),
                            alignment = message.alignment,
                            letterBackgroundColor = message.letterBackgroundColor,
                            letterColor = message.letterColor,
                            characterNameColor = message.characterNameColor,
                            backgroundColor = message.backgroundColor,
                            textColor = message.textColor,
                            text = message.text,
                        )
                    }

                    // Selected by the TYPING format; it forwards exactly the same fields as the
                    // other speaker-bound text items, text included.
                    message.type == EpisodeMessageType.CHARACTER
                        && message.textFormat == TextFormatType.TYPING
                        && message.imageUrl.isEmpty()
                        && message.character.isNotEmpty() -> {
                        MessageViewItem.Typing(
                            id = message.id,
                            action = message.action,
                            timeoutMs = message.timeoutMs,
                            avatar = requireNotNull(characters[message.character]).mapToViewCharacter(),
                            alignment = message.alignment,
                            letterBackgroundColor = message.letterBackgroundColor,
                            letterColor = message.letterColor,
                            characterNameColor = message.characterNameColor,
                            backgroundColor = message.backgroundColor,
                            textColor = message.textColor,
                            text = message.text,
                        )
                    }

                    message.isImage() -> {
                        // restricted is true only when all three inputs hold: preview restriction
                        // is on, this message id is not in unlockedMessagesIds, and the feature
                        // flag enables restrictions. For example, with restriction on and the flag
                        // enabled, a message whose id was already unlocked gets false, and every
                        // message gets false while the flag is off. As in the text branches, the
                        // speaker key must resolve in characters or requireNotNull throws.
                        MessageViewItem.Image(
                            id = message.id,
                            action = message.action,
                            timeoutMs = message.timeoutMs,
                            avatar = requireNotNull(characters[message.character]).mapToViewCharacter(),
                            alignment = message.alignment,
                            letterBackgroundColor = message.letterBackgroundColor,
                            letterColor = message.letterColor,
                            characterNameColor = message.characterNameColor,
                            backgroundColor = message.backgroundColor,
                            textColor = message.textColor,
                            text = message.text,
                            imageUrl = message.imageUrl,
                            imageMicrothumb = message.imageMicrothumb,
                            restricted = isImagePreviewRestricted
                                    && !unlockedMessagesIds.contains(message.id)
                                    && featureFlag.isImagePreviewRestrictionsEnabled,
                        )
                    }

                    // Unlike the other speaker branches, an emoji item also needs non-empty text.
                    // A SINGLE_EMOJI message with empty text matches nothing here and, if
                    // isImage() is false, ends up Unsupported.
                    message.type == EpisodeMessageType.CHARACTER
                        && message.textFormat == TextFormatType.SINGLE_EMOJI
                        && message.imageUrl.isEmpty()
                        && message.text.isNotEmpty()
                        && message.character.isNotEmpty() -> {
                        MessageViewItem.Emoji(
                            id = message.id,
                            action = message.action,
                            timeoutMs = message.timeoutMs,
                            avatar = requireNotNull(characters[message.character]).mapToViewCharacter(),
                            alignment = message.alignment,
                            letterBackgroundColor = message.letterBackgroundColor,
                            letterColor = message.letterColor,
                            characterNameColor = message.characterNameColor,
                            backgroundColor = message.backgroundColor,
                            textColor = message.textColor,
                            text = message.text,
                        )
                    }

                    // SYSTEM items carry no speaker and need an empty character key. Author notes
                    // need the emphasized format with CENTER alignment, while the long-text branch
                    // below needs plain format with any alignment but CENTER. So a SYSTEM message
                    // that is PLAIN_TEXT and CENTER, or PLAIN_TEXT_EMPHASIZED and not CENTER,
                    // satisfies neither and falls to Unsupported when isImage() is false.
                    message.type == EpisodeMessageType.SYSTEM
                        && message.textFormat == TextFormatType.PLAIN_TEXT_EMPHASIZED
                        && message.alignment == AlignmentType.CENTER
                        && message.imageUrl.isEmpty()
                        && message.character.isEmpty() -> {
                        // Only id, action, timeout, alignment, text colour and text are forwarded;
                        // the letter, name and background colours of the message are dropped.
                        MessageViewItem.AuthorNotes(
                            id = message.id,
                            action = message.action,
                            timeoutMs = message.timeoutMs,
                            alignment = message.alignment,
                            textColor = message.textColor,
                            text = message.text,
                        )
                    }

                    message.type == EpisodeMessageType.SYSTEM
                        && message.textFormat == TextFormatType.PLAIN_TEXT
                        && message.alignment != AlignmentType.CENTER
                        && message.imageUrl.isEmpty()
                        && message.character.isEmpty() -> {
                        MessageViewItem.LongText(
                            id = message.id,
                            action = message.action,
                            timeoutMs = message.timeoutMs,
                            alignment = message.alignment,
                            textColor = message.textColor,
                            text = message.text,
                        )
                    }

                    // Uses the same format and alignment test as author notes but is told apart by
                    // the SCENE_CHANGE type; unlike author notes it also forwards backgroundColor
                    // and the textFormat value itself.
                    message.type == EpisodeMessageType.SCENE_CHANGE
                        && message.textFormat == TextFormatType.PLAIN_TEXT_EMPHASIZED
                        && message.alignment == AlignmentType.CENTER
                        && message.imageUrl.isEmpty()
                        && message.character.isEmpty() -> {
                        MessageViewItem.SceneChange(
                            id = message.id,
                            action = message.action,
                            timeoutMs = message.timeoutMs,
                            alignment = message.alignment,
                            backgroundColor = message.backgroundColor,
                            textColor = message.textColor,
                            text = message.text,
                            textFormat = message.textFormat,
                        )
                    }

                    else -> {
                        // Fallback for every combination not matched above. It carries none of the
                        // message's data, not even its id, and is always centered whatever the
                        // message's own alignment was.
                        MessageViewItem.Unsupported(
                            alignment = AlignmentType.CENTER
                        )
                    }
                }
            }
    }

    /**
     * Copies the character's identity and appearance fields into an Avatar and always sets
     * shouldShowAvatar and shouldShowName to true, so this mapper never hides a repeated avatar or
     * name itself.
     */
    private fun Character.mapToViewCharacter(): Avatar {
        return Avatar(
            uuid = uuid,
            name = name,
            color = color,
            alignment = alignment,
            avatarUrl = avatarUrl,
            avatarMicrothumb = avatarMicrothumb,
            letterPlaceholder = letterPlaceholder,
            shouldShowAvatar = true,
            shouldShowName = true,
        )
    }
}
