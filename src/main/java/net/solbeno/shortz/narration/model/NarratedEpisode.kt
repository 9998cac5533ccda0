/*
 * Answers NarrationData queries from a list of messages: a message's narration start or end is
 * multiplied by 1,000 and rounded, and any missing value yields INVALID_AUDIO_POSITION.
 */
package net.solbeno.shortz.narration.model

import net.solbeno.models.service.episode.Message
import net.solbeno.models.service.episode.MessageNarrationMetadata
import net.solbeno.shortz.narration.model.NarrationData.Companion.INVALID_AUDIO_POSITION
import net.solbeno.types.roundToMilliseconds

class NarratedEpisode(private val messages: List<Message>) : NarrationData {

    override fun startOf(messagePosition: Int) =
        messageNarration(messagePosition)?.start?.toMilliseconds() ?: INVALID_AUDIO_POSITION

    override fun endOf(messagePosition: Int) =
        messageNarration(messagePosition)?.end?.toMilliseconds() ?: INVALID_AUDIO_POSITION

    /**
     * The range check makes out-of-range positions, negatives included, return null rather than
     * throw.
     */
    private fun messageNarration(position: Int): MessageNarrationMetadata? =
        if (position in messages.indices) messages[position].narration else null

    private fun Float.toMilliseconds() = (this * 1_000).roundToMilliseconds()
}
