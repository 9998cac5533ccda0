/*
 * Wraps a position in a new ReadingState.InProgressAuto, as an (Int) -> ReadingState function
 * object.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.shortz.episode.feature.text.model.ReadingState

internal object InProgressAutoFactory : (Int) -> ReadingState {
    override fun invoke(position: Int): ReadingState {
        return ReadingState.InProgressAuto(position)
    }
}
