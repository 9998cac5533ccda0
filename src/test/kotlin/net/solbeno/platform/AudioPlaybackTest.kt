/*
 * Drives the app's audio player against the test backend and watches its state stream move through
 * Ready, Seek, Playing, Ended and Error. An episode item is built from the story and episode
 * repositories and then played. The first test leaves the app while the audio buffers and checks
 * that the foreground service starts with a notification naming the story and episode. The second
 * test moves the paused position by percentage and by relative jumps, sets the speed, and plays a
 * file the server lacks. Helpers read only the latest state, by taking the first value of the
 * state stream on each call.
 */
package net.solbeno.platform

import android.app.Notification
import android.net.Uri
import com.google.android.exoplayer2.ui.PlayerControlView
import io.reactivex.rxjava3.core.Single
import net.solbeno.media.api.AudioItem
import net.solbeno.media.api.AudioPlayer
import net.solbeno.media.api.MediaApi
import net.solbeno.media.api.PlayerState
import net.solbeno.media.api.SeekDirection
import net.solbeno.media.impl.service.AudioForegroundService
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.shortz.core.data.repository.EpisodeRepository
import net.solbeno.types.Percentage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AudioPlaybackTest : PlatformTest() {

    /**
     * The player is looked up again on every read, so it is always the one the running app's
     * MediaApi holds at that moment.
     */
    private val player: AudioPlayer get() = app.lookup(MediaApi::class.java)!!.audioPlayer()

    /**
     * Subscribes a test observer and polls until a value has arrived, then returns it. An error
     * emits no value, so the wait does not end with a result.
     */
    private fun <T : Any> Single<T>.await(): T = test().also { t ->
        waitUntil("the answer") { t.values().isNotEmpty() }
    }.values().single()

    /** The first episode of Night Shift as the audio episode screen makes it. */
    private fun episodeAudio(): AudioItem {
        // The story and then the episode are each fetched and awaited before the next step.
        val story = app.lookup(CoreDataRepository::class.java)!!.story("night-shift").await()
        val episode = app.lookup(EpisodeRepository::class.java)!!.episode("night-shift-e1").await()
        // The episode must carry shortzcasts, or the !! throws. Its audio and image urls are
        // parsed exactly as given.
        return AudioItem(EpisodeContext(story, episode), Uri.parse(episode.shortzcasts!!.audioUrl), Uri.parse(episode.imageUrl))
    }

    /**
     * The state stream's first value on subscription is treated as the player's current state.
     */
    private fun state(): PlayerState = player.state().blockingFirst()

    /** The position while paused (Ready, or Seek when the seek needed no buffering). */
    private fun pausedAt(): Long? = state().takeIf { it is PlayerState.Ready || it is PlayerState.Seek }
        ?.let { (it as PlayerState.TimedItemState).position }

    @Test
    fun anEpisodesAudioPlaysWithItsMediaNotification() {
        // The controller is kept so the activity can be paused and stopped below.
        val controller = launchControllerToLanding()
        // The test observer records every state from the start, so the later assertions can look
        // back over the whole history.
        val states = player.play(episodeAudio()).test()

        // Leaving the app while the audio buffers hands playback to the foreground service.
        controller.pause().stop()
        // nextStartedService takes the earliest started service intent not yet consumed; it must
        // be the foreground service.
        val started = shadowOf(app).nextStartedService
        assertEquals(AudioForegroundService::class.java.name, started.component!!.className)
        // Robolectric does not run a started service by itself, so it is built from the intent and
        // taken through create and onStartCommand here.
        val service = Robolectric.buildService(AudioForegroundService::class.java, started).create().startCommand(0, 1).get()
        waitUntil("the notification") { shadowOf(service).lastForegroundNotification != null }
        val extras = shadowOf(service).lastForegroundNotification.extras
        assertEquals("Night Shift", extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The First Message", extras.getString(Notification.EXTRA_TEXT))

        // The wait looks only at the last state, but the history must still include a Playing
        // state.
        waitUntil("the end of the audio") { states.values().last() is PlayerState.Ended }
        assertTrue(states.values().any { it is PlayerState.Playing })
        // The second test's positions are measured against this 12 000 ms length; half of it is 6
        // 000.
        assertEquals(12_000L, (states.values().last() as PlayerState.Ended).duration)
        // The backend recorded a request for the episode's audio path.
        assertTrue(backend.received("/media/cast-night-shift-e1.wav").isNotEmpty())
    }

    @Test
    fun pauseSeekAndSpeedControlThePlayer() {
        launchToLanding()
        player.play(episodeAudio())
        // Pausing straight after play makes the first paused position 0.
        player.pause()
        waitUntil("paused at the start") { pausedAt() == 0L }

        // 50% of 12 000 ms gives 6 000 ms.
        player.seekToPercentage(Percentage(50))
        waitUntil("the middle") { pausedAt() == 6_000L }
        // 6 000 − 8 000 would be −2 000; the expected 0 shows the backward jump stops at the
        // start.
        player.seekAdvance(8_000, SeekDirection.BACKWARD)
        waitUntil("the start") { pausedAt() == 0L }
        // From 0, a 3 000 ms forward jump lands at 3 000.
        player.seekAdvance(3_000, SeekDirection.FORWARD)
        waitUntil("three seconds in") { pausedAt() == 3_000L }

        player.setSpeed(1.5f)
        // The speed is read from the player behind the view the factory returns. That view must be
        // a PlayerControlView, or the cast throws.
        assertEquals(1.5f, (player.playerViewFactory() as PlayerControlView).player!!.playbackParameters.speed)
        // Playback resumes from 3 000 ms at 1.5× and runs until Ended.
        player.togglePlayPause()
        waitUntil("the end") { state() is PlayerState.Ended }

        // Audio the server doesn't have ends in an error.
        player.play(episodeAudio().copy(audioUrl = Uri.parse("${backend.baseUrl}media/missing.wav")))
        waitUntil("the error") { state() is PlayerState.Error }
    }
}
