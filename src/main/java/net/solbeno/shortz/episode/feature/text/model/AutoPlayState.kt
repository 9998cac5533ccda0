/*
 * Models autoplay as playing, paused or disabled, and every state keeps a speed.
 */
package net.solbeno.shortz.episode.feature.text.model

sealed class AutoPlayState {
    /**
     * Abstract, so each subclass must carry a speed, even when disabled.
     */
    abstract val autoPlaySpeed: AutoPlaySpeed

    data class Playing(override val autoPlaySpeed: AutoPlaySpeed) : AutoPlayState()

    data class Paused(override val autoPlaySpeed: AutoPlaySpeed) : AutoPlayState()

    data class Disabled(override val autoPlaySpeed: AutoPlaySpeed) : AutoPlayState()
}
