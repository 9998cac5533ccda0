/*
 * Tests how the app handles AppsFlyer's conversion and deep-link callbacks, which are scripted on
 * the SDK instance before launch. The install event is logged once, only after the terms are
 * accepted, with the conversion fields copied under install_ names. A failed conversion still logs
 * the install, without those fields. A deep link opens its story over Landing only when it was
 * found. Events are cleared before each test and the SDK is reset after it.
 */
package net.solbeno.shortz.apphook

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import net.solbeno.shortz.landing.ui.LandingFragment
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.story.StoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Install attribution: AppsFlyer's answers to the app's launch reach the app as the SDK would hand them. */
class AttributionTest : AppTest() {

    private val appsFlyer get() = AppsFlyerLib.getInstance()

    @Before
    fun clearEvents() {
        backend.config.events.clear()
    }

    @After
    fun resetSdk() {
        appsFlyer.resetStandIn()
    }

    @Test
    fun theInstallIsLoggedOnceWithItsConversionDataOnceTheTermsAreAccepted() {
        appsFlyer.provideConversionData(
            mapOf(
                "af_status" to "Non-organic", "media_source" to "videonet", "campaign" to "spring-launch",
                "pid" to "videonet_int", "af_channel" to "stories", "af_adset_id" to "set-7", "af_ad_id" to "ad-3",
                "is_first_launch" to true,
            )
        )
        // While the terms dialog is open the SDK is not started, even after a second and a half.
        launch()
        waitUntil("the terms") { "Accept" in visibleTexts() }
        runFor(1500)
        assertFalse(appsFlyer.isStarted)

        click("Accept")
        waitUntil("the install logged") { "INSTALL_APP" in backend.config.eventNames() }
        // The keys are renamed: af_status becomes install_status, af_channel becomes
        // install_channel, af_adset_id becomes install_adgroup and af_ad_id becomes
        // install_creative. media_source, campaign and pid only gain the install_ prefix.
        val install = backend.config.events.first { it["event"] == "INSTALL_APP" }["properties"] as Map<*, *>
        assertEquals(
            listOf("Non-organic", "videonet", "spring-launch", "videonet_int", "stories", "set-7", "ad-3"),
            listOf("status", "media_source", "campaign", "pid", "channel", "adgroup", "creative").map { install["install_$it"] },
        )
        // A second answer, marked organic, must not lead to another install event.
        appsFlyer.provideConversionData(mapOf("af_status" to "Organic")) // a later launch's answer
        runFor(2000)
        assertEquals(1, backend.config.eventNames().count { it == "INSTALL_APP" })
    }

    @Test
    fun anAttributedDeepLinkOpensItsScreenOverTheMainScreen() {
        appsFlyer.provideDeepLink(DeepLinkResult(DeepLinkResult.Status.FOUND, DeepLink("shortz://shortz.io/stories/night-shift")))
        afterFirstSession()
        val activity = launch().get()
        waitUntil("the story") { activity.has<StoryFragment>() }

        pressBack(activity)
        // Back removes the story and leaves Landing, so the link opened over Landing instead of
        // replacing it.
        waitUntil("Landing below it") { activity.has<LandingFragment>() && !activity.has<StoryFragment>() }
    }

    @Test
    fun aFailedAttributionStillLogsTheInstallAndAnUnfoundDeepLinkOpensNothing() {
        appsFlyer.provideConversionFailure("network error")
        appsFlyer.provideDeepLink(DeepLinkResult(DeepLinkResult.Status.NOT_FOUND, null))
        val activity = launchToLanding()
        waitUntil("the install logged") { "INSTALL_APP" in backend.config.eventNames() }
        val install = backend.config.events.first { it["event"] == "INSTALL_APP" }["properties"] as Map<*, *>
        // The install keeps its date but has no campaign. The map is printed if the check fails.
        assertTrue(install.toString(), "app_install_date" in install && "install_campaign" !in install)
        runFor(1000)
        // A NOT_FOUND result opens nothing, checked a second after the install.
        assertFalse(activity.has<StoryFragment>())
    }

    private inline fun <reified T> MainActivity.has() = supportFragmentManager.fragments.any { it is T }
}
