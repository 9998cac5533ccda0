/*
 * Covers the episode player across its chat, scroll and audio modes by driving a launched
 * MainActivity with real touch events. It reads player state, progress and config through the
 * services that app.lookup returns. Timing assertions depend on runFor advancing the looper clock,
 * and on the PacedAudioTrack shadow, which the test class installs. Fragments are found by walking
 * every child fragment manager, because dialogs such as AuthorisationDialog sit inside the episode
 * fragment rather than at the top level. The backend's imagePreviewRestrictionsEnabled feature is
 * shared between tests and is reset after each one.
 */
package net.solbeno.shortz.episode

import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ui.PlayerControlView
import net.solbeno.authorisation.features.authorisation.AuthorisationDialog
import net.solbeno.config.api.ConfigApi
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.media.api.MediaApi
import net.solbeno.media.impl.service.AudioForegroundService
import net.solbeno.media.api.PlayerState
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialog
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.testing.describedAs
import net.solbeno.shortz.testing.findVisible
import net.solbeno.shortz.testing.shows
import net.solbeno.shortz.testing.tap
import net.solbeno.shortz.testing.textView
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.story.StoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The fixed screen qualifiers give each test the same list size, from which tapMessages and
 * scrollUp compute their touch points.
 */
@Config(shadows = [PacedAudioTrack::class], qualifiers = "w360dp-h800dp")
class EpisodeTest : AppTest() {

    @After
    fun restoreFeatures() {
        // aTapOnAnImageOpensItFullScreen turns this flag off, so it is set back to true after
        // every test.
        backend.config.features["imagePreviewRestrictionsEnabled"] = true
    }

    @Test
    fun aChatEpisodeFromTheStoryPageShowsAMessageATapAndResumesWhereItWasLeft() {
        val activity = launchToLanding()
        click("Night Shift")
        waitUntil("the story page") { "5 episodes • 2 seasons" in visibleTexts() }
        click("5 episodes • 2 seasons")
        waitUntil("the episodes") { "The First Message" in visibleTexts() }
        click("The First Message")
        click("Read")
        waitUntil("the episode") { "Tap the screen to show the next message" in visibleTexts() }

        tapMessages()
        assertTrue(visibleTexts().containsAll(listOf("Dana", "Who is this? How did you get this number?")))
        tapMessages()
        // The other character is typing before the answer comes.
        assertTrue(view(R.id.recyclerView).findVisible { it.id == R.id.lottieAnimationView } != null)
        repeat(3) { tapMessages() }
        assertTrue(visibleTexts().containsAll(listOf("Unknown", "You checked my pulse at 3 a.m. Don't you remember?", "Tap to unlock this image")))

        pressBack(activity)
        // The saved position must reach 6 before reopening, so the resume check reads stored
        // progress rather than the screen's own state.
        waitUntil("the progress") { progress("night-shift-e1")?.position == 6 && "The First Message" in visibleTexts() }
        click("The First Message")
        click("Read")
        waitUntil("the resumed episode") { "You checked my pulse at 3 a.m. Don't you remember?" in visibleTexts() }
    }

    @Test
    fun autoPlayRunsAtTheChosenSpeedInStepWithTheNarrationUntilMuted() {
        launchToLanding()
        click("Read")
        waitUntil("the controller") { "Tap the screen to show the next message" in visibleTexts() && "1.0x" in visibleTexts() }
        click("1.0x")
        tap(textView("2.0x"))
        waitUntil("the speed") { "2.0x" in visibleTexts() && "Auto-play speed" !in visibleTexts() }

        view(R.id.play).performClick()
        waitUntil("the narration") { player() is PlayerState.Playing }
        val started = SystemClock.uptimeMillis()
        waitUntil("the first message") { "Who is this? How did you get this number?" in visibleTexts() }
        waitUntil("the second message") { "You checked my pulse at 3 a.m. Don't you remember?" in visibleTexts() }
        // Each message is narrated for 1.5 s; at 2x both take about 1.5 s.
        assertTrue(SystemClock.uptimeMillis() - started < 2500)
        assertEquals(2f, playerSpeed(), 0f)

        click("Sound on")
        // Muting stops the narration but not auto-play, which must still bring the next message.
        waitUntil("the narration to stop") { player() !is PlayerState.Playing && "Sound off" in visibleTexts() }
        waitUntil("auto-play going on") { "Then who is lying in my bed?" in visibleTexts() }
    }

    @Test
    fun theModePickerSwitchesToScrollWhereScrollingRevealsMessagesThenToAudio() {
        launchToLanding()
        click("Read")
        waitUntil("the episode") { "Tap the screen to show the next message" in visibleTexts() }
        waitUntil("the controller") { "Chat" in visibleTexts() }
        click("Chat")
        tap(textView("Scroll"))
        waitUntil("the scroll episode") { "Scroll" in visibleTexts() && "Chat" !in visibleTexts() }

        repeat(3) { scrollUp() }
        assertTrue(visibleTexts().toString(), "Who is this? How did you get this number?" in visibleTexts())

        click("Scroll")
        tap(textView("Audio"))
        // 00:12 is the running time that only the audio mode shows.
        waitUntil("the audio episode") { "00:12" in visibleTexts() }
    }

    @Test
    fun anAudioEpisodePlaysPausesSeeksAndGoesOnInTheNotification() {
        val controller = launchControllerToLanding()
        click("Listen")
        waitUntil("the audio episode") { "The First Message" in visibleTexts() && controller.get().isShown(R.id.storyImage) }

        // The episode's audio starts on its own once the screen shows.
        waitUntil("playing") { player() is PlayerState.Playing }
        // 1200 ms of playback ensures some listening progress exists before the pause saves it.
        waitUntil("over a second played") { controlledPlayer().currentPosition > 1200 }
        view(R.id.play).performClick()
        waitUntil("paused") { player() is PlayerState.Ready }
        waitUntil("the listening progress") { (progress("night-shift-e1")?.audioProgress ?: 0) > 1000 }
        tap(view(R.id.progress))
        // A tap on the progress bar must seek to a position between 5 and 7 seconds.
        waitUntil("the middle") { (player() as? PlayerState.TimedItemState)?.position in 5000L..7000L }
        view(R.id.back).performClick()
        // Back returns the player to exactly 0 ms.
        waitUntil("the start") { (player() as? PlayerState.TimedItemState)?.position == 0L }
        click("1.0x")
        tap(textView("1.5x"))
        waitUntil("the speed") { "1.5x" in visibleTexts() && playerSpeed() == 1.5f }
        view(R.id.play).performClick()
        waitUntil("playing") { player() is PlayerState.Playing }

        // In the background the media service's notification shows the episode.
        controller.pause().stop()
        val service = Robolectric.buildService(AudioForegroundService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        waitUntil("the notification") { shadowOf(service).lastForegroundNotification != null }
        assertEquals("The First Message", shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT))
        // Playback must continue while the app is in the background.
        assertTrue(player() is PlayerState.Playing)

        controller.start().resume()
        val forwardAt = SystemClock.uptimeMillis()
        view(R.id.forward).performClick()
        waitUntil("the end") { "Did you like this episode?" in visibleTexts() }
        assertTrue(SystemClock.uptimeMillis() - forwardAt < 4000) // before it could have played to the end
    }

    @Test
    fun aTapOnAnImageOpensItFullScreen() {
        backend.config.features["imagePreviewRestrictionsEnabled"] = false
        val activity = launchToLanding()
        val flags = app.lookup(ConfigApi::class.java)!!.config().featureFlags()
        // The test waits until the app's feature flags reflect the changed backend value; opening
        // the episode earlier could still apply the restriction.
        waitUntil("the config without image restrictions") { !flags.blockingFirst().isImagePreviewRestrictionsEnabled }
        click("Read")
        waitUntil("the episode") { "Tap the screen to show the next message" in visibleTexts() }
        repeat(5) { tapMessages() }

        view(R.id.imageContainer).performClick()
        waitUntil("the preview") { activity.allFragments().any { it is ImagePreviewDialog } }
    }

    @Test
    fun theEndOfAnEpisodeOffersRankingSharingAndTheNextEpisode() {
        val activity = launchToLanding()
        click("Read")
        waitUntil("the episode") { "Tap the screen to show the next message" in visibleTexts() }
        readToTheEnd()

        view(R.id.like).performClick()
        waitUntil("the liked state") { "Rate us" in visibleTexts() }
        click("Rate us")
        // Rate us opens the Play Store page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        click("Share this episode")
        assertTrue(sharedText(activity).endsWith("/stories/night-shift"))
        // The share button is found by its content description, which appears only after the end
        // buttons are laid out.
        waitUntil("the controller's share button") { describedAs(app.getString(R.string.controller_share)) != null }
        describedAs(app.getString(R.string.controller_share))!!.performClick()
        assertTrue(sharedText(activity).endsWith("/stories/night-shift"))

        click("Next episode")
        waitUntil("the next episode") { "Room 414" in visibleTexts() && "Did you like this episode?" !in visibleTexts() }
        // The finished episode is marked completed and the reading goes on with the next one.
        waitUntil("the progress") { progress("night-shift-e1")?.lastCompletedTimestamp != null && progress("night-shift-e2") != null }
    }

    @Test
    fun theLastEpisodeOffersMoreStoriesAndADislikeAsksForAReason() {
        val activity = deepLink("shortz://shortz.io/episode/last-laugh-e3")
        waitUntil("the episode") { "Encore" in visibleTexts() }
        readToTheEnd()
        waitUntil("more stories") { "More stories" in visibleTexts() }
        waitUntil("similar stories") { "Similar stories" in visibleTexts() }

        view(R.id.dislike).performClick()
        waitUntil("the reasons") { "What didn't you like?" in visibleTexts() }
        click("Boring")
        waitUntil("the chosen reason") { "Change response" in visibleTexts() && "What didn't you like?" !in visibleTexts() }

        // A tap on the first similar story must open that story's page.
        tap((view(R.id.similarStoriesRecyclerView) as ViewGroup).getChildAt(0))
        waitUntil("the similar story") { activity.shows<StoryFragment>() }
    }

    @Test
    fun anEpisodeThatFailsToLoadShowsAnErrorAndGoesBack() {
        val activity = deepLink("shortz://shortz.io/episode/night-shift-e99")
        // The toast is matched through its custom text view, since it uses its own layout.
        waitUntil("the error") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text == "Something went wrong. Please try again." }
        waitUntil("the episode closed") { episodeFragment(activity) == null }
    }

    @Test
    fun aTapOnARestrictedImageAsksForAuthorisationInsteadOfThePreview() {
        val activity = launchToLanding()
        click("Read")
        waitUntil("the episode") { "Tap the screen to show the next message" in visibleTexts() }
        repeat(4) { tapMessages() }
        assertTrue("Tap to unlock this image" in visibleTexts())

        view(R.id.imageContainer).performClick()
        waitUntil("the authorisation") { activity.allFragments().any { it is AuthorisationDialog } }
        assertTrue(activity.allFragments().none { it is ImagePreviewDialog })
    }

    @Test
    fun aLockedEpisodeOpensTheAuthorisationDialogInsteadOfItsMessages() {
        val activity = deepLink("shortz://shortz.io/episode/night-shift-e3")
        // The dialog lives in the episode fragment's child fragment manager, so it is looked up
        // there.
        waitUntil("the authorisation dialog") { episodeFragment(activity)?.childFragmentManager?.fragments?.any { it is AuthorisationDialog } == true }
        assertTrue("Unlock this episode" in visibleTexts())
        // The episode is still requested from the backend even though its messages are never
        // shown.
        assertTrue(backend.received("/episodes/night-shift-e3").isNotEmpty())
        assertFalse("Dana" in visibleTexts())
    }

    private fun deepLink(link: String): FragmentActivity {
        // afterFirstSession runs before the launch, then MainActivity gets a VIEW intent for the
        // link, just as an external link would open it.
        afterFirstSession()
        return launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, MainActivity::class.java.name)).get()
    }

    private fun episodeFragment(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment }

    /**
     * Walks fragments level by level: the activity's fragments, then all their children, and so
     * on, until a level is empty and takeIf ends the sequence. For example, EpisodeFragment
     * holding an AuthorisationDialog gives [EpisodeFragment], then [AuthorisationDialog], and then
     * stops.
     */
    private fun FragmentActivity.allFragments(): List<Fragment> =
        generateSequence(supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }
            .flatten().toList()

    private fun Activity.isShown(id: Int) = findViewById<View>(id)?.isShown == true

    /**
     * Takes the first value of the player's state stream, which is the state at the moment of the
     * call.
     */
    private fun player(): PlayerState = app.lookup(MediaApi::class.java)!!.audioPlayer().state().blockingFirst()

    /**
     * The player view is cast to PlayerControlView to reach the underlying player for its position
     * and speed.
     */
    private fun controlledPlayer() = (app.lookup(MediaApi::class.java)!!.audioPlayer().playerViewFactory() as PlayerControlView).player!!

    private fun playerSpeed(): Float = controlledPlayer().playbackParameters.speed

    private fun progress(episodeId: String): Progress? =
        app.lookup(EpisodeProgress::class.java)!!.episodeProgress(episodeId).blockingGet()

    /** The text of the share sheet the app opened last. */
    private fun sharedText(activity: Activity): String {
        var shared: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so each share is read
        // once, and also keeps a non-null one for the checks below.
        waitUntil("the share sheet") { shadowOf(activity).nextStartedActivity?.also { shared = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        @Suppress("DEPRECATION")
        return shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    private fun readToTheEnd() {
        // Up to 20 taps, stopping early once the end question shows; the waits then allow for the
        // end screen and its buttons to appear.
        repeat(20) {
            if ("Did you like this episode?" in visibleTexts()) return
            tapMessages()
        }
        waitUntil("the end of the episode") { "Did you like this episode?" in visibleTexts() }
        waitUntil("the controller's end buttons") { "Next episode" in visibleTexts() || "More stories" in visibleTexts() }
    }

    /** A tap on the free space under the messages, then the chat's half-second throttle. */
    private fun tapMessages() {
        val list = view(R.id.recyclerView)
        // Down and up at the same point, 4 px above the list's bottom edge, make a tap with no
        // movement. The 600 ms run outlasts the half-second throttle, so the next tap counts.
        touch(list, list.width / 2f, list.height - 4f, list.width / 2f, list.height - 4f)
        runFor(600)
    }

    /** A finger moved up the scroll episode's list, which scrolls the messages forward. */
    private fun scrollUp() {
        val list = view(R.id.recyclerView)
        // The finger moves from 80% to 20% of the list height; on an 800 px list that is from 640
        // to 160. The 700 ms run lets the scroll settle.
        touch(list, list.width / 2f, list.height * 0.8f, list.width / 2f, list.height * 0.2f)
        runFor(700)
    }

    /**
     * Sends a down event at t, then five moves every 10 ms along the straight line, then an up
     * event at t + 60. For x0 = 0 and x1 = 100 the moves land at 20, 40, 60, 80 and 100.
     */
    private fun touch(target: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        for (i in 1..5) {
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0))
        }
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0))
    }
}
