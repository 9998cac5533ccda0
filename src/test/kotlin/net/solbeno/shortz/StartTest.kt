package net.solbeno.shortz

import net.solbeno.onboarding.dialog.common.TosDialog
import net.solbeno.onboarding.dialog.ordinary.OrdinaryTosDialog
import net.solbeno.shortz.landing.ui.LandingFragment
import net.solbeno.shortz.profile.features.demograph.ui.DemographicsDialog
import net.solbeno.shortz.profile.features.interest.ui.InterestsDialog
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.ui.splash.SplashFragment
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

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
}
