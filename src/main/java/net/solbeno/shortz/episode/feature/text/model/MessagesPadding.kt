/*
 * Groups three padding sizes: the default, the default end and the middle-episode end message
 * padding.
 */
package net.solbeno.shortz.episode.feature.text.model

data class MessagesPadding(
    val defaultMessagesPadding: Int,
    val defaultEndMessagePadding: Int,
    val middleEpisodeEndMessagePadding: Int
)
