/*
 * Contract for an audio player. play(item) starts an AudioItem and returns a Flowable of
 * PlayerState, and state() exposes a PlayerState stream on its own. The other calls control
 * playback, speed and seeking, supply a player view and a notification manager, and reset or
 * release the player.
 */
package net.solbeno.media.api

import android.view.View
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.types.Percentage

interface AudioPlayer {

    fun play(item: AudioItem): Flowable<PlayerState>

    fun play()

    fun pause()

    fun release()

    fun togglePlayPause()

    fun setSpeed(speed: Float)

    /**
     * Moves by durationMs in the given direction, while seekToPosition takes an absolute position
     * in milliseconds.
     */
    fun seekAdvance(durationMs: Long, direction: SeekDirection)

    fun seekToPercentage(percentage: Percentage)

    fun seekToPosition(positionMs: Long)

    fun playerViewFactory(): View

    fun notificationManager(): AudioPlayerNotificationManager

    fun resetState()

    fun state(): Flowable<PlayerState>
}
