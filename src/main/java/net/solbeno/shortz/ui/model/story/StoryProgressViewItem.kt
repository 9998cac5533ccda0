/*
 * Describes how far an episode of a story has been consumed; the sealed base lets callers match
 * exhaustively on the text or audio variant.
 */
package net.solbeno.shortz.ui.model.story

sealed class StoryProgressViewItem(
    open val episodeId: String,
    open val percentage: Int
) {
    /**
     * Text variant: position counts messages out of totalMessages.
     */
    data class TextStoryProgressViewItem(
        override val episodeId: String,
        override val percentage: Int,
        val position: Int,
        val totalMessages: Int
    ) : StoryProgressViewItem(episodeId, percentage)

    data class AudioStoryProgressViewItem(
        override val episodeId: String,
        override val percentage: Int,
        val audioProgress: Int,
        val audioDuration: Int
    ) : StoryProgressViewItem(episodeId, percentage)
}
