/*
 * Returns true for every ReadingState except InProgressLimited, so InProgressAuto also passes.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.shortz.episode.feature.text.model.ReadingState

internal object NotInProgressLimitedCheck : (ReadingState) -> Boolean {
    override fun invoke(state: ReadingState): Boolean {
        return state !is ReadingState.InProgressLimited
    }
}
