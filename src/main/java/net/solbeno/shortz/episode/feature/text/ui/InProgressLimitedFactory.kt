/*
 * Wraps a position in a new ReadingState.InProgressLimited, as an (Int) -> ReadingState function
 * object.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.shortz.episode.feature.text.model.ReadingState

internal object InProgressLimitedFactory : (Int) -> ReadingState {
    override fun invoke(position: Int): ReadingState {
        return ReadingState.InProgressLimited(position)
    }
}
