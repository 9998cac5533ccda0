/*
 * Picks whichever of two logical positions holds the larger index.
 */
package net.solbeno.shortz.episode.feature.scroll.engine

internal fun max(position1: LogicalPosition, position2: LogicalPosition): LogicalPosition {
    return LogicalPosition(maxOf(position1.value, position2.value))
}
