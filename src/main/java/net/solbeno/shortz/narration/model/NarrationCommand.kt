/*
 * Closed set of narration playback commands: the two that carry values are data classes, and the
 * rest are singletons.
 */
package net.solbeno.shortz.narration.model

sealed class NarrationCommand {

    object Play : NarrationCommand()

    object Pause : NarrationCommand()

    object TapMessages : NarrationCommand()

    data class SeekAudio(val position: Long) : NarrationCommand()

    data class SetSpeed(val speed: Float) : NarrationCommand()
}
