/*
 * Holds a reading session's start and current positions, start time and mute status, and derives
 * percent progress, messages read and elapsed time.
 */
package net.solbeno.shortz.episode.feature.text.model

import net.solbeno.models.service.episode.MuteStatus
import kotlin.math.roundToInt

data class ReadingStateLogMetadata(
    val initialPosition: Int,
    val currentPosition: Int,
    val startTime: Long,
    val muteStatus: MuteStatus,
) {
    fun progressInPercent(messagesSize: Int): Int {
        // Example: position 5 of 20 messages gives 25. A messagesSize of zero gives 0.
        if (messagesSize == 0) return 0
        return (currentPosition.toDouble() / messagesSize * 100).roundToInt()
    }

    /**
     * Clamps at zero: initial 8 and current 5 give 0, not -3.
     */
    fun totalMessagesRead(): Int {
        return if (currentPosition - initialPosition < 0) {
            0
        } else {
            currentPosition - initialPosition
        }
    }

    /**
     * Elapsed milliseconds, measured against the current wall clock.
     */
    fun readingDuration(): Long {
        return System.currentTimeMillis() - startTime
    }
}
