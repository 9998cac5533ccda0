/*
 * Returns true for every ReadingState except InProgressAuto, so InProgressLimited also passes.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.shortz.episode.feature.text.model.ReadingState

internal object NotInProgressAutoCheck : (ReadingState) -> Boolean {
    override fun invoke(state: ReadingState): Boolean {
        return state !is ReadingState.InProgressAuto
    }
}
