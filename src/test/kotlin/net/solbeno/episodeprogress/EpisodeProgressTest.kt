/*
 * Robolectric tests that reading progress stored through EpisodeProgress comes back on Landing. It
 * returns as a Continue reading card that reopens the episode, and as the lastRead stories sent
 * with the home request once enough stories are read. The second test stores progress directly
 * through the looked-up EpisodeProgress, after fetching each story through CoreDataRepository as
 * the app does.
 */
package net.solbeno.episodeprogress

import android.view.View
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.models.service.story.Story
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment
import net.solbeno.shortz.landing.ui.LandingFragment
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.testing.listUnder
import net.solbeno.shortz.testing.openedEpisode
import net.solbeno.shortz.testing.shows
import net.solbeno.shortz.testing.tap
import net.solbeno.shortz.testing.textView
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.story.StoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Reading progress kept in Room, read back by Landing and the last-read recommender. */
@Config(qualifiers = "h1000dp")
class EpisodeProgressTest : AppTest() {

    @Test
    fun anEpisodeReadShowsInLandingsContinueReadingAndATapResumesIt() {
        val activity = launchToLanding()
        assertFalse("Continue reading" in visibleTexts())
        click("Night Shift")
        waitUntil("the story page") { activity.shows<StoryFragment>() && "Episodes" in visibleTexts() }
        click("Read")
        waitUntil("the episode") { activity.shows<EpisodeFragment>() }
        // Leaves the episode open for a second before going back.
        runFor(1000)
        pressBack(activity)
        waitUntil("the story page") { activity.shows<StoryFragment>() }
        pressBack(activity)

        waitUntil("continue reading") { activity.shows<LandingFragment>() && "Continue reading" in visibleTexts() }
        val list = listUnder("Continue reading")
        var card: View = textView("S1:E1")
        // Climbs from the S1:E1 label to the card that is a direct child of the list, so the tap
        // lands on the card.
        while (card.parent !== list) card = card.parent as View
        tap(card)
        waitUntil("the episode read on") { activity.shows<EpisodeFragment>() }
        assertEquals("night-shift-e1", openedEpisode(activity))
    }

    @Test
    fun threeStoriesReadPastAThirdAreSentToLandingAsLastRead() {
        launchToLanding()
        // Progress is position over total, so 2/5 is 40 %, 3/5 is 60 % and 1/5 is 20 %.
        read("night-shift", episode = 0, position = 2, total = 5)
        read("summer-letters", episode = 0, position = 3, total = 5)
        read("orbit-nine", episode = 0, position = 1, total = 5)
        runFor(1000)
        // Two stories past 30 %: no recommendation.
        assertTrue(backend.received("/landing/home").all { it.query["lastRead"] == null })
        assertFalse("Because you read" in visibleTexts())

        // 2/5 lifts orbit-nine to 40 %, making it the third story past the mark.
        read("orbit-nine", episode = 0, position = 2, total = 5)

        waitUntil("the recommendations") { "Because you read" in visibleTexts() }
        // lastRead is compared as a set, so its order does not matter.
        assertEquals(
            setOf("night-shift", "summer-letters", "orbit-nine"),
            backend.received("/landing/home").last().query["lastRead"]!!.toSet(),
        )
    }

    private val progress get() = app.lookup(EpisodeProgress::class.java)!!

    /** The story as the app fetches it (the main looper runs meanwhile: the fetch waits for the config). */
    private fun story(id: String): Story {
        var story: Story? = null
        // Errors are rethrown from the callback instead of leaving waitUntil to time out.
        app.lookup(CoreDataRepository::class.java)!!.story(id).subscribe({ story = it }, { throw it })
        waitUntil("story $id") { story != null }
        return story!!
    }

    private fun read(storyId: String, episode: Int, position: Int, total: Int) {
        val story = story(storyId)
        // The episode index counts across seasons in order, so 0 is the first season's first
        // episode.
        val ep = story.seasons.flatMap { it.episodes }[episode]
        // blockingAwait returns only after the progress is stored.
        progress.storeReadingProgress(ep.uuid, ep.title, story, position, total).blockingAwait()
    }
}
