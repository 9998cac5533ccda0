/*
 * Runs the app's start paths end to end. A first start goes through splash, the terms and the
 * onboarding dialogs, while later starts go straight to Landing. The file also covers updated
 * terms, a review after a finished episode, and every way a story link arrives: an AppsFlyer deep
 * link, a VIEW intent at start or while running, and a push tap's extras. Each test launches
 * MainActivity with AppTest's helpers, then waits on the support fragment manager's fragments and
 * on the visible texts. After each test the backend's terms version goes back to TERMS, and the
 * review and AppsFlyer SDKs are reset.
 */
package net.solbeno.shortz

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.play.core.review.ReviewManagerFactory
import net.solbeno.core.api.AppPreferences
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.models.service.story.Story
import net.solbeno.onboarding.dialog.common.TosDialog
import net.solbeno.onboarding.dialog.deeplink.DeeplinkTosDialog
import net.solbeno.onboarding.dialog.ordinary.OrdinaryTosDialog
import net.solbeno.onboarding.dialog.updated.UpdatedTosDialog
import net.solbeno.shortz.landing.ui.LandingFragment
import net.solbeno.shortz.profile.features.demograph.ui.DemographicsDialog
import net.solbeno.shortz.profile.features.interest.ui.InterestsDialog
import androidx.compose.ui.semantics.SemanticsProperties
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.testing.composeNodes
import net.solbeno.shortz.testing.texts
import net.solbeno.shortz.testing.windows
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
        ReviewManagerFactory.resetStandIn()
        AppsFlyerLib.getInstance().resetStandIn()
    }

    @Test
    fun coldStartShowsSplashThenTermsThenLanding() {
        val activity = launch().get()
        // A lambda, so each call reads the current fragment list instead of a snapshot.
        val fragments = { activity.supportFragmentManager.fragments }
        waitUntil("the splash") { fragments().any { it is SplashFragment } }
        // Timed from the first time the splash is seen. The 3900 ms bound leaves 100 ms of slack
        // under the 4 s in the message.
        val splashShown = System.currentTimeMillis()
        waitUntil("the terms") { fragments().any { it is OrdinaryTosDialog } }
        assertTrue("splash shown for at least 4 s", System.currentTimeMillis() - splashShown >= 3900)
        // By the time the terms show, both onboarding dialogs have already been added alongside
        // them.
        assertTrue(fragments().any { it is DemographicsDialog } && fragments().any { it is InterestsDialog })
        // The MoPub stand-in gives no consent links, so the terms fall back to the text without them; its
        // terms and privacy words stay links.
        val legal = view(net.solbeno.onboarding.R.id.legalDescription) as TextView
        val links = (legal.text as Spanned).getSpans(0, legal.text.length, URLSpan::class.java).map { it.url }
        // Exactly two links, in this order, both built from the backend's base URL.
        assertEquals(listOf("${backend.baseUrl}pages/terms", "${backend.baseUrl}pages/privacy"), links)

        click("Accept")
        click("Female")
        runFor(300) // a user's pace: each choice is applied to the one before it
        click("25–34")
        // Continue stays disabled until the choices reach it, so the click waits for it to be
        // enabled.
        clickWhenEnabled("Continue")
        click("Thriller")
        clickWhenEnabled("Continue")

        waitUntil("landing's modules") { fragments().any { it is LandingFragment } && "Featured" in visibleTexts() }
        // Landing was loaded under the dialogs; the chosen interests load it again.
        waitUntil("landing for the interests") {
            // The chosen interest is sent upper-cased in the interests query parameter: Thriller
            // becomes THRILLER.
            backend.received.any { it.path.startsWith("/landing/") && it.query["interests"] == listOf("THRILLER") }
        }
        waitUntil("the onboarding events") {
            backend.config.eventNames().containsAll(listOf("ACCEPT_TERMS_OF_SERVICE", "UPDATE_PROFILE", "SET_INTERESTS"))
        }
    }

    @Test
    fun laterStartGoesFromSplashToLanding() {
        val activity = launchToLanding()
        assertTrue(activity.supportFragmentManager.fragments.none { it is TosDialog || it is DemographicsDialog })
        // No episode finished yet: no review is asked for.
        assertEquals(0, ReviewManagerFactory.getLaunchCount())
    }

    @Test
    fun laterStartAfterAFinishedEpisodeAsksForAReview() {
        val progress = app.lookup(EpisodeProgress::class.java)!!
        // Stores reading progress for e-1 and then marks it as last completed. It blocks until
        // both are done, so the launch sees a finished episode.
        progress.storeReadingProgress("e-1", "Episode 1", Story(uuid = "s-1", seasons = emptyList()), 5, 5)
            .andThen(progress.storeLastCompletedNow("e-1")).blockingAwait()

        launchToLanding()

        waitUntil("the review") { ReviewManagerFactory.getLaunchCount() == 1 }
        waitUntil("the review event") { "LAUNCH_REVIEW" in backend.config.eventNames() }
    }

    @Test
    fun attributedDeepLinkOpensOverLanding() {
        // Queued before the launch. The story opens over Landing, which is why going back returns
        // to Landing.
        AppsFlyerLib.getInstance().provideDeepLink(
            DeepLinkResult(DeepLinkResult.Status.FOUND, DeepLink("shortz://shortz.io/stories/orbit-nine"))
        )
        afterFirstSession()
        val activity = launch().get()

        waitUntil("the linked story") { activity.has<StoryFragment>() && "Orbit Nine" in visibleTexts() }
        backToLanding(activity)
    }

    @Test
    fun linkOpenedWhileTheAppRunsShowsTheStory() {
        val controller = launchControllerToLanding()

        // newIntent hands the link to the running activity instead of starting a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shortzstories.com/stories/summer-letters")))

        waitUntil("the linked story") { controller.get().has<StoryFragment>() && "Summer Letters" in visibleTexts() }
    }

    @Test
    fun changedTermsAreAskedForAgainWithoutTheOnboardingQuestions() {
        afterFirstSession()
        // A terms version different from the accepted one brings only the updated-terms dialog.
        // Accepting it stores this version as tosAcceptedHash.
        backend.config.acceptTos = "tos-2025-01"
        val activity = launch().get()
        waitUntil("the updated terms") { activity.supportFragmentManager.fragments.any { it is UpdatedTosDialog } }
        assertTrue(activity.supportFragmentManager.fragments.none { it is DemographicsDialog || it is InterestsDialog })

        click("Accept")

        waitUntil("landing's modules") { "Featured" in visibleTexts() }
        assertTrue(activity.supportFragmentManager.fragments.none { it is TosDialog || it is DemographicsDialog })
        assertEquals("tos-2025-01", app.lookup(AppPreferences::class.java)!!.tosAcceptedHash)
    }

    @Test
    fun deepLinkStartAsksForTheTermsThenOpensTheLinkOverLanding() {
        val link = Uri.parse("https://shortzstories.com/stories/summer-letters")
        // A first start from a link shows the deep-link form of the terms dialog instead of the
        // ordinary one.
        val activity = launch(Intent(Intent.ACTION_VIEW, link)).get()
        waitUntil("the deep-link terms") { activity.supportFragmentManager.fragments.any { it is DeeplinkTosDialog } }

        click("Accept")

        waitUntil("the linked story") { activity.has<StoryFragment>() && "Summer Letters" in visibleTexts() }
        // The open event from this start has Deeplink as its origin.
        waitUntil("the open from the link") { openedFrom("Deeplink") }
        // The onboarding steps stay over the story until the user goes through them.
        click("Cancel")
        click("Maybe later")
        backToLanding(activity)
    }

    @Test
    fun pushTapOpensLandingThenTheLinkedStory() {
        afterFirstSession()
        // A message id plus a deeplink extra on the launcher intent make the start a notification
        // tap, and the open is logged with origin Notification.
        val activity = launch(
            launcherIntent().putExtra("google.message_id", "m-1").putExtra("deeplink", "shortz://shortz.io/stories/orbit-nine")
        ).get()

        waitUntil("the pushed story") { activity.has<StoryFragment>() && "Orbit Nine" in visibleTexts() }
        waitUntil("the open from the notification") { openedFrom("Notification") }
        backToLanding(activity)
    }

    /** The choices reach the dialog's button through its view model: it is enabled once they are in. */
    private fun clickWhenEnabled(text: String) {
        waitUntil("$text enabled") {
            // Looks only in the last window, the dialog that holds the button.
            windows().last().composeNodes().any { text in it.texts() && SemanticsProperties.Disabled !in it.config }
        }
        click(text)
    }

    @Suppress("UNCHECKED_CAST")
    private fun openedFrom(origin: String) = backend.config.events.any {
        it["event"] == "OPEN_APP" && (it["properties"] as Map<String, Any?>)["origin"] == origin
    }

    /**
     * Reified, so the type check can run on each fragment at runtime.
     */
    private inline fun <reified T> MainActivity.has() = supportFragmentManager.fragments.any { it is T }

    /**
     * One back press pops the story. Landing must then be present and show its Featured module
     * again.
     */
    private fun backToLanding(activity: MainActivity) {
        pressBack(activity)
        waitUntil("landing under the story") { activity.has<LandingFragment>() && "Featured" in visibleTexts() }
    }

    private companion object {
        /**
         * The terms version restored after every test, because some tests here change acceptTos.
         */
        const val TERMS = "tos-2024-05"
    }
}
