/*
 * Models a screen's visibility as foreground with a visible flag, background, or gone.
 */
package net.solbeno.shortz.episode.model

sealed class ScreenVisibility {
    data class Foreground(val visible: Boolean) : ScreenVisibility()
    object Background : ScreenVisibility()
    object Gone : ScreenVisibility()
}
