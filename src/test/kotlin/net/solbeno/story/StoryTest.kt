package net.solbeno.story

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.ViewGroup
import net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment
import net.solbeno.shortz.search.ui.SearchFragment
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.testing.openedEpisode
import net.solbeno.shortz.testing.shows
import net.solbeno.shortz.testing.tap
import net.solbeno.shortz.testing.textView
import net.solbeno.shortz.testing.viewWithId
import net.solbeno.shortz.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The qualifier gives every test in this class a screen 1000dp tall.
 */
@Config(qualifiers = "h1000dp")
class StoryTest : AppTest() {

    @Test
    fun storyPageShowsTheStoryAndItsEpisodesBySeasonWithLocks() {
        val activity = openStory("Night Shift")
        val texts = visibleTexts()
        // The texts are passed as the failure message, so a failed check prints everything that
        // was visible.
        assertTrue("$texts", texts.containsAll(listOf("Audio", "Mara Quell", "Hospital", "Suspense", "5 episodes • 2 seasons")))
        assertTrue(texts.any { it.startsWith("A nurse on the graveyard shift") })
        // Query values come back as lists, one entry per occurrence of the parameter, so a single
        // 360x240 image size is expected.
        assertEquals(listOf("360x240"), backend.received.first { it.path == "/stories/night-shift" }.query["episodes_image_size"])
        // The season list starts collapsed, so no season header is on screen yet.
        assertFalse("Season 1" in texts)
        val description = textView(texts.first { it.startsWith("A nurse") })
        // Clicking the description expands it to at most 30 lines.
        description.performClick()
        assertEquals(30, description.maxLines)

        tap(viewWithId("episodePreviewText")!!)

        waitUntil("the episodes by season") { "Season 2" in visibleTexts() }
        // dropWhile removes everything above the first season header, and takeWhile below stops at
        // the author section. What is left is just the episode list with its lock markers.
        val episodes = visibleTexts().dropWhile { it != "Season 1" }
        // The first two episodes are free, the rest locked.
        assertEquals(
            listOf("Season 1", "The First Message", "Room 414", "Discharged", "Locked", "Season 2", "Code Blue", "Locked", "Morning Rounds", "Locked"),
            episodes.takeWhile { it != "More from this author" },
        )

        runFor(500) // taps closer together count as one
        tap(viewWithId("episodePreviewText")!!)

        // A second tap collapses the list again. The check after it shows that the page stays on
        // the story rather than navigating away.
        waitUntil("the list collapsed") { "Season 1" !in visibleTexts() }
        assertTrue(activity.supportFragmentManager.fragments.any { it is StoryFragment })
    }

    @Test
    fun anAudioEpisodeAsksListenOrReadAndReadOpensIt() {
        val activity = openStory("Night Shift")
        tap(viewWithId("episodePreviewText")!!)
        waitUntil("the episodes") { "The First Message" in visibleTexts() }

        // An audio episode opens a chooser first. Cancelling must close it, and tapping the
        // episode again must bring the chooser back.
        click("The First Message")
        waitUntil("the chooser") { "Cancel" in visibleTexts() }
        click("Cancel")
        waitUntil("the chooser gone") { "Cancel" !in visibleTexts() }
        click("The First Message")
        waitUntil("the chooser") { "Cancel" in visibleTexts() }
        click("Read")

        waitUntil("the episode") { activity.shows<EpisodeFragment>() }
        // openedEpisode yields the slug of the episode the activity opened.
        assertEquals("night-shift-e1", openedEpisode(activity))
    }

    @Test
    fun listenOpensTheEpisodeToListen() {
        val activity = openStory("Night Shift")

        click("Listen")

        waitUntil("the episode to listen to") {
            // The audio fragment may sit directly in the activity or inside a top-level fragment's
            // child manager, so both levels are searched.
            activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.any { it is AudioEpisodeFragment }
        }
    }

    @Test
    fun startReadingThenContinueReadingWithTheProgressShown() {
        // Any title other than Night Shift is reached by deep link, as openStory shows.
        val activity = openStory("Summer Letters")
        // Not read yet: one button (the story has no audio) that starts reading.
        assertFalse("Listen" in visibleTexts())

        click("Start reading")

        waitUntil("the first episode") { activity.shows<EpisodeFragment>() }
        assertEquals("summer-letters-e1", openedEpisode(activity))
        // This keeps the first episode open for a second before going back.
        runFor(1000)
        pressBack(activity)
        waitUntil("the story again, read on") { activity.shows<StoryFragment>() && "Continue reading" in visibleTexts() }
        tap(viewWithId("episodePreviewText")!!)
        // The episode's progress is shown as a text ending in a percent sign.
        waitUntil("the episode's progress") { visibleTexts().any { it.endsWith("%") } }
    }

    @Test
    fun moreFromTheAuthorOpensTheirOtherStoryAndATagSearchesForIt() {
        val activity = openStory("Night Shift")
        waitUntil("more from this author") { "More from this author" in visibleTexts() }
        // This taps the first card of the author's other stories.
        tap((viewWithId("moreByThisAuthorRecycler") as ViewGroup).getChildAt(0))

        waitUntil("the author's other story") { "Orbit Nine" in visibleTexts() && "Space" in visibleTexts() }
        tap(textView("Space"))

        waitUntil("search for the tag") { activity.shows<SearchFragment>() }
        // The tag tap must send a search request whose query is exactly the tag, given as a
        // one-item list.
        assertTrue(backend.received.any { it.path == "/stories/search" && it.query["query"] == listOf("Space") })
    }

    @Test
    fun shareSendsTheStoryLink() {
        openStory("Orbit Nine")

        viewWithId("shareButton")!!.performClick()

        // nextStartedActivity returns the intent the share click started. That intent is a chooser
        // that wraps the send intent in EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The getParcelableExtra overload that takes only a key is deprecated on newer API levels,
        // hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("orbit-nine"))
    }

    @Test
    fun aStoryThatFailsWhileOfflineIsAskedForAgainOnceOnlineThenShowsTheFailure() {
        val controller = launchControllerToLanding()
        // A deep link to a story the backend does not have.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shortz://shortz.io/stories/no-such-story")))
        // No network reported yet: the failure waits for one.
        waitUntil("the story asked for") { backend.received("/stories/no-such-story").size == 1 }
        runFor(500)
        // Half a second after the first request, the error is still held back.
        assertFalse("Could not load this story." in visibleTexts())

        // The device reports its network to the callbacks registered for it.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }

        waitUntil("the failure") { "Could not load this story." in visibleTexts() }
        // The failure appears only after a second request, made once the network was reported
        // available.
        assertEquals(2, backend.received("/stories/no-such-story").size)
    }

    /** From Landing: the featured story, or a promo in the carousel. */
    private fun openStory(title: String): MainActivity {
        val controller = launchControllerToLanding()
        val activity = controller.get()
        if (title == "Night Shift") click(title)
        else controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shortz://shortz.io/stories/" + title.lowercase().replace(' ', '-'))))
        // The wait ends only when StoryFragment is shown with both its title and the Episodes
        // header, so the page has loaded.
        waitUntil("the story page") { activity.shows<StoryFragment>() && title in visibleTexts() && "Episodes" in visibleTexts() }
        return activity
    }
}
