/*
 * Shadows AudioTrack so that the playback head moves only with elapsed looper time while the track
 * plays. Closed stretches of play build up in playedMs, and the open stretch runs from
 * playingSince. The head is that time converted to frames, and it never goes past what the base
 * shadow reports.
 */
package net.solbeno.shortz.episode

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack counts what it is given as played at once, so ExoPlayer would reach
 * the end of any audio at once. This one plays it at its sample rate on the looper's clock
 * (which the tests keep in step with real time), pausing with the track.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {

    @RealObject
    private lateinit var track: AudioTrack
    private var playedMs = 0L
    /**
     * This is -1 while paused or before the first play; otherwise it holds the uptime at which the
     * current stretch began.
     */
    private var playingSince = -1L

    private fun playedMs(): Long =
        playedMs + if (playingSince < 0) 0 else SystemClock.uptimeMillis() - playingSince

    @Implementation
    override fun play() {
        super.play()
        if (playingSince < 0) playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        playedMs = playedMs()
        playingSince = -1
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedMs = 0
        if (playingSince >= 0) playingSince = SystemClock.uptimeMillis()
    }

    /**
     * For example, 250 ms played at 48000 Hz gives 250 * 48000 / 1000 = 12000 frames.
     */
    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        minOf(super.getPlaybackHeadPosition().toLong(), playedMs() * track.sampleRate / 1000).toInt()
}
