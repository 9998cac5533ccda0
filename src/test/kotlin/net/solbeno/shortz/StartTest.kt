package net.solbeno.shortz

import android.content.Intent
import android.net.Uri
import net.solbeno.core.api.AppPreferences
import net.solbeno.onboarding.dialog.common.TosDialog
import net.solbeno.onboarding.dialog.deeplink.DeeplinkTosDialog
import net.solbeno.onboarding.dialog.ordinary.OrdinaryTosDialog
import net.solbeno.onboarding.dialog.updated.UpdatedTosDialog
import net.solbeno.shortz.landing.ui.LandingFragment
import net.solbeno.shortz.profile.features.demograph.ui.DemographicsDialog
import net.solbeno.shortz.profile.features.interest.ui.InterestsDialog
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.shortz.ui.splash.SplashFragment
import net.solbeno.story.StoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @After
    fun restoreTerms() {
        backend.config.acceptTos = TERMS
    }

    @Test
    fun coldStartShowsSplashThenTermsThenLanding() {
        val activity = launch().get()
        val fragments = { activity.supportFragmentManager.fragments }
        waitUntil("the splash") { fragments().any { it is SplashFragment } }
        val splashShown = System.currentTimeMillis()
        waitUntil("the terms") { fragments().any { it is OrdinaryTosDialog } }
        assertTrue("splash shown for at least 4 s", System.currentTimeMillis() - splashShown >= 3900)
        assertTrue(fragments().any { it is DemographicsDialog } && fragments().any { it is InterestsDialog })

        click("Accept")
        click("Female")
        click("25–34")
        click("Continue")
        click("Thriller")
        click("Continue")

        waitUntil("landing's modules") { fragments().any { it is LandingFragment } && "Featured" in visibleTexts() }
        assertTrue(backend.received.any { it.path.startsWith("/landing/") && it.query["interests"] == listOf("THRILLER") })
    }

    @Test
    fun laterStartGoesFromSplashToLanding() {
        val activity = launchToLanding()
        assertTrue(activity.supportFragmentManager.fragments.none { it is TosDialog || it is DemographicsDialog })
    }

    @Test
    fun changedTermsAreAskedForAgain() {
        afterFirstSession()
        backend.config.acceptTos = "tos-2025-01"
        val activity = launch().get()
        waitUntil("the updated terms") { activity.supportFragmentManager.fragments.any { it is UpdatedTosDialog } }

        click("Accept")

        waitUntil("landing's modules") { "Featured" in visibleTexts() }
        assertEquals("tos-2025-01", app.lookup(AppPreferences::class.java)!!.tosAcceptedHash)
    }

    @Test
    fun deepLinkStartAsksForTheTermsThenOpensTheLinkOverLanding() {
        val link = Uri.parse("https://shortzstories.com/stories/summer-letters")
        val activity = launch(Intent(Intent.ACTION_VIEW, link)).get()
        waitUntil("the deep-link terms") { activity.supportFragmentManager.fragments.any { it is DeeplinkTosDialog } }

        click("Accept")

        waitUntil("the linked story") { activity.has<StoryFragment>() && "Summer Letters" in visibleTexts() }
        // The onboarding steps stay over the story until the user goes through them.
        click("Cancel")
        click("Maybe later")
        backToLanding(activity)
    }

    @Test
    fun pushTapOpensLandingThenTheLinkedStory() {
        afterFirstSession()
        val activity = launch(
            launcherIntent().putExtra("google.message_id", "m-1").putExtra("deeplink", "shortz://shortz.io/stories/orbit-nine")
        ).get()

        waitUntil("the pushed story") { activity.has<StoryFragment>() && "Orbit Nine" in visibleTexts() }
        backToLanding(activity)
    }

    private inline fun <reified T> MainActivity.has() = supportFragmentManager.fragments.any { it is T }

    private fun backToLanding(activity: MainActivity) {
        pressBack(activity)
        waitUntil("landing under the story") { activity.has<LandingFragment>() && "Featured" in visibleTexts() }
    }

    private companion object {
        const val TERMS = "tos-2024-05"
    }
}
