/*
 * Lists the autoplay speeds, each with a multiplier from 0.5 to 2.0.
 */
package net.solbeno.shortz.episode.feature.text.model

enum class AutoPlaySpeed(val controllerSpeed: Float) {
    SLOWEST(0.5F),
    SLOWER(0.8F),
    MEDIUM(1.0F),
    FASTER(1.2F),
    FAST(1.5F),
    FASTEST(2.0F)
}
