/*
 * Predicate that is true only when an AutoPlayState is the Playing case.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.shortz.episode.feature.text.model.AutoPlayState

internal object AutoPlayingCheck : (AutoPlayState) -> Boolean {
    override fun invoke(state: AutoPlayState): Boolean {
        return state is AutoPlayState.Playing
    }
}
