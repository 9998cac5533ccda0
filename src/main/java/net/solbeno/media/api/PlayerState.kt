/*
 * Models the player's status as a closed set of states. Idle carries no data, every other state
 * carries the current AudioItem, and the timed states also carry a position and a duration, so a
 * when over PlayerState can be exhaustive.
 */
package net.solbeno.media.api

sealed class PlayerState {

    object Idle : PlayerState()

    /**
     * Matching on ItemState gives access to the item of Buffering, Error and every timed state
     * without naming each one.
     */
    abstract class ItemState(open val item: AudioItem) : PlayerState()

    abstract class TimedItemState(
        override val item: AudioItem,
        open val position: Long,
        open val duration: Long
    ) : ItemState(item)

    data class Buffering(override val item: AudioItem) : ItemState(item)

    data class Seek(
        override val item: AudioItem,
        override val position: Long,
        override val duration: Long
    ) : TimedItemState(item, position, duration)

    data class Ready(
        override val item: AudioItem,
        override val position: Long,
        override val duration: Long
    ) : TimedItemState(item, position, duration)

    data class Playing(
        override val item: AudioItem,
        override val position: Long,
        override val duration: Long
    ) : TimedItemState(item, position, duration)

    // An ended item reports its full duration as its position.
    data class Ended(
        override val item: AudioItem,
        override val duration: Long
    ) : TimedItemState(item, duration, duration)

    /**
     * Error keeps the item but has no position or duration, because it extends ItemState directly.
     */
    data class Error(
        override val item: AudioItem,
        val e: Exception
    ) : ItemState(item)
}
