/*
 * Reading states that hold a start position; each instance records its creation time in
 * milliseconds.
 */
package net.solbeno.shortz.episode.feature.text.model

/**
 * Data-class equals ignores startTimestamp, and copy takes a fresh one.
 */
sealed class ReadingState(open val startPosition: Int,
                          val startTimestamp: Long = System.currentTimeMillis()) {

    data class Idle(override val startPosition: Int) : ReadingState(startPosition)

    data class InProgressLimited(override val startPosition: Int) : ReadingState(startPosition)

    data class InProgressAuto(override val startPosition: Int) : ReadingState(startPosition)
}
