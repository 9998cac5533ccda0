package net.solbeno.shortz.landing

import android.content.Intent
import net.solbeno.settings.ui.SettingsFragment
import net.solbeno.shortz.browse.ui.BrowseStoriesFragment
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment
import net.solbeno.shortz.search.ui.SearchFragment
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.testing.describedAs
import net.solbeno.shortz.testing.listUnder
import net.solbeno.shortz.testing.openedEpisode
import net.solbeno.shortz.testing.shows
import net.solbeno.shortz.testing.tap
import net.solbeno.shortz.testing.viewWithId
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.story.StoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "h1000dp")
class LandingTest : AppTest() {

    @Test
    fun landingShowsTheBackendModulesAndAStoryCardOpensItsStory() {
        // Cleared before launch, so single() below counts only the /landing/home request this
        // launch makes.
        backend.received.clear()
        val activity = launchToLanding()
        val texts = visibleTexts()
        // The promo item, the story rows with "see all", the promo carousel.
        assertTrue("$texts", texts.containsAll(listOf("Night Shift", "Mara Quell", "Read", "Listen", "New and popular", "See all", "Listen to Orbit Nine")))
        // No local progress: the continue-reading module shows nothing.
        assertFalse("Continue reading" in texts)
        // Fetched once, at the app's start; Landing shows the page kept then.
        val request = backend.received("/landing/home").single()
        // single() above fails if Landing fetched again, so these check the page fetched at start:
        // page 0 of size 20.
        assertEquals(listOf("0"), request.query["page"])
        assertEquals(listOf("20"), request.query["size"])

        // "New and popular" puts the new story first.
        tap(listUnder("New and popular").getChildAt(0))

        // The wait also checks the title, so a story page for some other story would not pass.
        waitUntil("the story page") { activity.shows<StoryFragment>() && "The Last Laugh" in visibleTexts() }
    }

    @Test
    fun seeAllBrowsesTheModuleAndAGridCardOpensItsStory() {
        val activity = launchToLanding()
        // The list's parent is the module row, which also holds the see-all view with id browse.
        val row = listUnder("New and popular").parent as android.view.View
        tap(viewWithId("browse", row)!!)

        waitUntil("the module's grid") { activity.shows<BrowseStoriesFragment>() && "New and popular" in visibleTexts() }
        val grid = viewWithId("recyclerView", activity.window.decorView) as androidx.recyclerview.widget.RecyclerView
        // Waits for six laid-out cards, since the tap below needs the second card's on-screen
        // bounds.
        waitUntil("the module's stories") { grid.childCount == 6 }
        // Uses first rather than single, so only the first browse request of this module is
        // checked.
        val request = backend.received.first { it.path == "/modules/new/browse" }
        assertEquals(listOf("0"), request.query["page"])
        assertEquals(listOf("20"), request.query["size"])

        // Index 1 is the second card, which the next wait expects to be Night Shift.
        tap(grid.getChildAt(1))

        waitUntil("the story page") { activity.shows<StoryFragment>() && "Night Shift" in visibleTexts() }
    }

    @Test
    fun promoReadOpensTheFirstEpisodeAndTheCarouselOpensItsDeepLink() {
        val activity = launchToLanding()
        click("Listen to Orbit Nine")
        // The carousel starts an activity through the system rather than navigating inside the
        // app; Robolectric records it, and nextStartedActivity takes it off that record.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("shortz://shortz.io/stories/orbit-nine", opened.dataString)
        // Resolving through the package manager shows that the deep link leads back into
        // MainActivity.
        assertEquals(MainActivity::class.java.name, opened.resolveActivity(app.packageManager).className)

        click("Read")

        waitUntil("the featured story's first episode") { activity.shows<EpisodeFragment>() }
        assertEquals("night-shift-e1", openedEpisode(activity))
    }

    @Test
    fun floatingMenuGoesHomeOpensSearchThenSettingsAndHomeFromThere() {
        val activity = launchToLanding()
        val modules = viewWithId("recyclerView", activity.window.decorView) as androidx.recyclerview.widget.RecyclerView
        // Scrolling to the last module moves Featured, at the top, off screen, so the Home tap
        // must scroll back to it.
        modules.scrollToPosition(modules.adapter!!.itemCount - 1)
        waitUntil("the last modules") { "Featured" !in visibleTexts() }
        describedAs("Home")!!.performClick()
        waitUntil("the top") { "Featured" in visibleTexts() }

        describedAs("Search")!!.performClick()
        waitUntil("search") { activity.shows<SearchFragment>() }
        // Back from search returns to Landing, not out of the app.
        pressBack(activity)
        waitUntil("landing") { "Featured" in visibleTexts() }

        describedAs("Settings")!!.performClick()

        waitUntil("settings") { activity.shows<SettingsFragment>() }
        describedAs("Home")!!.performClick()
        waitUntil("landing") { !activity.shows<SettingsFragment>() && "Featured" in visibleTexts() }
        // Events reach the backend asynchronously, so this waits instead of asserting; the origin
        // property singles out the home event sent from Settings.
        waitUntil("the home-screen event from settings") {
            backend.config.events.any { it["event"] == "VIEW_HOME_SCREEN" && (it["properties"] as Map<*, *>)["origin"] == "Settings" }
        }
    }
}
