/*
 * Models every kind of row an episode's text chat can show, as a sealed hierarchy of immutable
 * data classes, so a `when` over MessageViewItem must cover each kind. Every item has an id and an
 * alignment. Optional traits come from three small interfaces. Code can check HasAvatar, HasAction
 * or HasTail to handle avatars, timed actions and bubble tails without naming the concrete class.
 * Colors are stored as strings, and most text fields default to empty.
 */
package net.solbeno.shortz.episode.feature.text.model

import net.solbeno.models.service.TailPlacement
import net.solbeno.models.service.episode.AlignmentType
import net.solbeno.models.service.episode.EpisodeMessageActionType
import net.solbeno.models.service.episode.TextFormatType
import java.util.UUID

sealed class MessageViewItem {

    abstract val id: String
    abstract val alignment: AlignmentType

    /**
     * RegularMessage, Emoji and Typing declare the same fields. Data class equality also compares
     * the class, so two of them with identical values are still unequal.
     */
    data class RegularMessage(
        override val id: String,
        override val action: EpisodeMessageActionType,
        override val timeoutMs: Int = 0,
        override val avatar: Avatar,
        override val alignment: AlignmentType,
        override val tailPlacement: TailPlacement = TailPlacement.NONE,
        override val letterBackgroundColor: String,
        override val letterColor: String,
        val characterNameColor: String,
        val backgroundColor: String,
        val textColor: String,
        val text: String = "",
    ) : MessageViewItem(), HasAvatar, HasAction, HasTail

    data class Emoji(
        override val id: String,
        override val action: EpisodeMessageActionType,
        override val timeoutMs: Int = 0,
        override val avatar: Avatar,
        override val alignment: AlignmentType,
        override val tailPlacement: TailPlacement = TailPlacement.NONE,
        override val letterBackgroundColor: String,
        override val letterColor: String,
        val characterNameColor: String,
        val backgroundColor: String,
        val textColor: String,
        val text: String = "",
    ) : MessageViewItem(), HasAvatar, HasAction, HasTail

    /**
     * AuthorNotes has no avatar and no tail, and its text color defaults to a fixed hex string
     * when none is given.
     */
    data class AuthorNotes(
        override val id: String,
        override val action: EpisodeMessageActionType,
        override val timeoutMs: Int = 0,
        override val alignment: AlignmentType,
        val textColor: String = "#4477E8",
        val text: String = "",
    ) : MessageViewItem(), HasAction

    /**
     * CharacterNarration shows an avatar but has no tail, since it does not implement HasTail.
     */
    data class CharacterNarration(
        override val id: String,
        override val action: EpisodeMessageActionType,
        override val timeoutMs: Int = 0,
        override val avatar: Avatar,
        override val alignment: AlignmentType,
        override val letterBackgroundColor: String,
        override val letterColor: String,
        val characterNameColor: String,
        val backgroundColor: String,
        val textColor: String,
        val text: String = "",
    ) : MessageViewItem(), HasAvatar, HasAction

    data class LongText(
        override val id: String,
        override val action: EpisodeMessageActionType,
        override val timeoutMs: Int = 0,
        override val alignment: AlignmentType,
        val textColor: String,
        val text: String = "",
    ) : MessageViewItem(), HasAction

    /**
     * Image keeps caption text next to the image URL and microthumb, which both default to empty;
     * restricted is false unless passed.
     */
    data class Image(
        override val id: String,
        override val action: EpisodeMessageActionType,
        override val timeoutMs: Int = 0,
        override val avatar: Avatar,
        override val alignment: AlignmentType,
        override val tailPlacement: TailPlacement = TailPlacement.NONE,
        override val letterBackgroundColor: String,
        override val letterColor: String,
        val characterNameColor: String,
        val backgroundColor: String,
        val textColor: String,
        val text: String = "",
        val imageUrl: String = "",
        val imageMicrothumb: String = "",
        val restricted: Boolean = false,
    ) : MessageViewItem(), HasAvatar, HasAction, HasTail

    data class Typing(
        override val id: String,
        override val action: EpisodeMessageActionType,
        override val timeoutMs: Int = 0,
        override val avatar: Avatar,
        override val alignment: AlignmentType,
        override val tailPlacement: TailPlacement = TailPlacement.NONE,
        override val letterBackgroundColor: String,
        override val letterColor: String,
        val characterNameColor: String,
        val backgroundColor: String,
        val textColor: String,
        val text: String = "",
    ) : MessageViewItem(), HasAvatar, HasAction, HasTail

    /**
     * SceneChange is the only item that carries a TextFormatType for its text.
     */
    data class SceneChange(
        override val id: String,
        override val action: EpisodeMessageActionType,
        override val timeoutMs: Int = 0,
        override val alignment: AlignmentType,
        val backgroundColor: String,
        val textColor: String,
        val text: String = "",
        val textFormat: TextFormatType,
    ) : MessageViewItem(), HasAction

    /**
     * All end markers are centered and have no action or timeout. First and Middle set episodeId
     * through their constructors, while Last keeps the empty default from this class.
     */
    sealed class EpisodeEnd : MessageViewItem() {
        override val alignment: AlignmentType = AlignmentType.CENTER
        open val episodeId: String = ""

        data class First(
            override val id: String = "",
            override val episodeId: String = "",
            val episodeTitle: String = "",
        ) : EpisodeEnd()

        /**
         * Middle has the same fields as First, so only its type tells the two apart in equality
         * and in `when` branches.
         */
        data class Middle(
            override val id: String = "",
            override val episodeId: String = "",
            val episodeTitle: String = "",
        ) : EpisodeEnd()

        data class Last(
            override val id: String = "",
        ) : EpisodeEnd()
    }

    /**
     * The uuid default runs on every construction, so two Unsupported items with equal id and text
     * compare unequal unless the same uuid is passed. copy() keeps the existing uuid.
     */
    data class Unsupported(
        override val id: String = "",
        override val alignment: AlignmentType,
        val text: String = "Unsupported message type",
        val uuid: String = UUID.randomUUID().toString(),
    ) : MessageViewItem()

    interface HasAvatar {
        val avatar: Avatar
        val letterBackgroundColor: String
        val letterColor: String
    }

    /**
     * timeoutMs is in milliseconds.
     */
    interface HasAction {
        val action: EpisodeMessageActionType
        val timeoutMs: Int
    }

    /**
     * RegularMessage, Emoji, Image and Typing implement this, and each defaults to
     * TailPlacement.NONE.
     */
    interface HasTail {
        val tailPlacement: TailPlacement
    }
}
