/*
 * Negation of AutoPlayingCheck: true for every AutoPlayState other than the Playing case.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.shortz.episode.feature.text.model.AutoPlayState

internal object NotPlayingCheck : (AutoPlayState) -> Boolean {
    override fun invoke(state: AutoPlayState): Boolean {
        return state !is AutoPlayState.Playing
    }
}
