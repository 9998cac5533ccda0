/*
 * Holds a message's audio start, its end, and whether it is text.
 */
package net.solbeno.shortz.narration.model

data class NarratedMessage(
    val start: Long,
    val end: Long,
    val isTextMessage: Boolean
)
