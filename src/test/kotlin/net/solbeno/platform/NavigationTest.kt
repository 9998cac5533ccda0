/*
 * Checks routing through the app's Navigator and MainActivity. A story deep link opens above the
 * main screen, and Back returns to Landing. Dialog arguments open a dialog over Landing, and
 * episode and search links fill their fragments' arguments. A link no route matches is sent to an
 * installed browser. Each check waits on the fragment in the main content frame, read through
 * top().
 */
package net.solbeno.platform

import android.content.Intent
import android.net.Uri
import net.solbeno.authorisation.features.authorisation.AuthorisationDialog
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.arguments.AuthorisationArguments
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment
import net.solbeno.shortz.landing.ui.LandingFragment
import net.solbeno.shortz.search.ui.SearchFragment
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.story.StoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NavigationTest : PlatformTest() {

    private val navigator get() = app.lookup(Navigator::class.java)!!

    /**
     * Targets MainActivity explicitly, so the intent does not depend on resolution.
     */
    private fun viewIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClassName(app, MainActivity::class.java.name)

    @Test
    fun aDeepLinkOpensItsStoryAboveTheMainScreen() {
        afterFirstSession()
        val activity = launch(viewIntent("shortz://shortz.io/stories/night-shift")).get()
        waitUntil("the story") { activity.top() is StoryFragment && "Night Shift" in visibleTexts() }
        // The route passes the story id as the itemId argument.
        assertEquals("night-shift", activity.top()!!.requireArguments().getString("itemId"))

        // Back removes the story, leaving Landing beneath it.
        activity.onBackPressed()
        waitUntil("landing") { activity.top() is LandingFragment }
    }

    @Test
    fun navArgumentsOpenADialogRoute() {
        val activity = launchToLanding()
        navigator.navigate(AuthorisationArguments(AuthorisationArguments.Origin.Onboarding).toIntent()).subscribe()
        waitUntil("the authorisation dialog") {
            activity.supportFragmentManager.fragments.any { it is AuthorisationDialog && it.dialog?.isShowing == true }
        }
        // The dialog shows over the main frame, which still holds Landing.
        assertTrue(activity.top() is LandingFragment)
    }

    @Test
    fun anEpisodeLinkOpensTheEpisodeInItsMode() {
        val activity = launchToLanding()
        navigator.navigate(Intent(Intent.ACTION_VIEW, Uri.parse("shortz://episode/night-shift-e1/audio"))).subscribe()
        waitUntil("the episode") { activity.top() is EpisodeFragment }
        // EpisodeArguments reads its fields from the fragment's argument Bundle.
        val args = EpisodeArguments(activity.top()!!.requireArguments())
        assertEquals("night-shift-e1", args.itemId)
        // The link's last segment, audio, selects AUDIO mode.
        assertEquals(ConsumptionMode.AUDIO, args.consumptionMode)

        // The moved authority keeps an escaped '&' of the query inside its value.
        navigator.navigate(Intent(Intent.ACTION_VIEW, Uri.parse("shortz://search?query=rock%26roll"))).subscribe()
        waitUntil("the search") { activity.top() is SearchFragment }
        assertEquals("rock&roll", activity.top()!!.requireArguments().getString("query"))
    }

    @Test
    fun aLinkNoRouteMatchesIsHandedToAnotherApp() {
        // The browser is registered before navigating, so resolution can find it.
        val browser = installBrowser()
        launchToLanding()
        val page = Uri.parse("https://example.org/help")
        val destination = navigator.navigate(Intent(Intent.ACTION_VIEW, page)).test()
        waitUntil("the hand-off") { destination.values().isNotEmpty() }
        // navigate emits the component it started, which must be the browser.
        assertEquals(browser.className, destination.values().single().className)
        // The started intent keeps the original page uri as its data.
        assertEquals(page, shadowOf(app).nextStartedActivity.data)
    }
}
