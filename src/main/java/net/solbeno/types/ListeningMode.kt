/*
 * Audio playback is either full, recording whether it started automatically, or minimized.
 */
package net.solbeno.types

sealed class ListeningMode {
    class PlayingAudio(val startedAutomatically: Boolean) : ListeningMode()
    object PlayingAudioMinimized : ListeningMode()
}
