/*
 * Robolectric tests of unlocking a locked episode from its paywall. They check what the paywall
 * shows, and what follows from watching a rewarded ad, closing it early, or getting no ad. Each
 * test reaches the paywall through Landing and the story page with the helpers above, then checks
 * the screen and the backend's log of received requests. The @Before reset gives every test fresh
 * billing and ad setups, the two subscription products seeded and an empty request log.
 * InAppMessageTest reuses seedSubscriptionProducts.
 */
package net.solbeno.authorisation

import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.text.style.URLSpan
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubRewardedAds
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialog
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.testing.findVisible
import net.solbeno.shortz.testing.visibleTexts
import net.solbeno.shortz.testing.windows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** A locked episode of the backend's catalogue: Night Shift's third ("Discharged"), read as chat. */
const val LOCKED_EPISODE = "night-shift-e3"

/** Opens Night Shift from Landing and taps its episode [title] (by default the locked third), to read it (or [mode]). */
fun AppTest.openLockedEpisode(title: String = "Discharged", mode: String = "Read") {
    click("Night Shift")
    // Each click waits for the next screen's text, because the story and its episode list load
    // asynchronously.
    waitUntil("the story's episodes") { "5 episodes • 2 seasons" in visibleTexts() }
    click("5 episodes • 2 seasons")
    waitUntil("the episode list") { title in visibleTexts() }
    click(title)
    click(mode)
}

/** The subscriptions the paywall's config names, as Play lists them (the test's own products). */
fun seedSubscriptionProducts() = BillingClient.seedSkuDetails(
    SkuDetails("""{"productId":"shortz.monthly","type":"subs","price":"$4.99","introductoryPrice":"$0.99"}"""),
    SkuDetails("""{"productId":"shortz.yearly","type":"subs","price":"$39.99","introductoryPrice":"$9.99"}"""),
)

/** Whether the chat episode's messages show. */
fun AppTest.episodeShown() = "Tap the screen to show the next message" in visibleTexts()

/** Whether the story page lists [title] as locked (its lock mark follows it). */
fun AppTest.listedAsLocked(title: String) = visibleTexts().let { it.getOrNull(it.indexOf(title) + 1) == "Locked" }

class UnlockTest : AppTest() {

    @Before
    fun resetStandIns() {
        BillingClient.resetStandIn()
        MoPub.resetStandIn()
        MoPubRewardedAds.resetStandIn()
        // Seeded after the reset, so every test starts with both products listed; a test that
        // wants none resets again.
        seedSubscriptionProducts()
        backend.received.clear()
    }

    private fun openPaywall() {
        launchToLanding()
        openLockedEpisode()
        waitUntil("the paywall") { "Watch an ad to unlock" in visibleTexts() }
    }

    @Test
    fun lockedEpisodeShowsTheConfigPaywallAndClosingLeavesItLocked() {
        openPaywall()
        val texts = visibleTexts()
        listOf("Unlock this episode", "Shortz Unlimited", "No ads", "Start for $0.99", "$39.99 a year", "Not now")
            .forEach { assertTrue("$it in $texts", it in texts) }
        // The paywall sits in the topmost window, so the terms link is looked up there.
        val terms = windows().last().findVisible { it is TextView && it.text.toString() == "Terms of Service" } as TextView
        val links = (terms.text as Spanned).getSpans(0, terms.text.length, URLSpan::class.java)
        // There must be exactly one link, and it points at the backend's terms page.
        assertEquals("${backend.baseUrl}pages/terms", links.single().url)

        click("Not now")
        waitUntil("the story page") { "Discharged" in visibleTexts() && "Not now" !in visibleTexts() }
        assertTrue(listedAsLocked("Discharged"))
        // Confirms that the app requested the locked episode from the backend.
        assertTrue(backend.received("/episodes/$LOCKED_EPISODE").isNotEmpty())
    }

    @Test
    fun watchedAdVerifiedByTheBackendUnlocksTheEpisode() {
        MoPub.provideAd("rewarded-episode", null)
        // Each reward is passed to the backend's unlock handler, so the backend learns of the ad
        // view.
        MoPubRewardedAds.setRewardCallback { backend.unlock.rewardAdView(it) }
        openPaywall()
        click("Watch an ad to unlock")
        waitUntil("the episode") { episodeShown() }
        // single requires exactly one reward request. The part of its path after /rewards/ must
        // equal the Clientadviewid header on the episode's latest fetch.
        val verified = backend.received.single { it.path.startsWith("/rewards/") }.path.removePrefix("/rewards/")
        assertEquals(verified, backend.received("/episodes/$LOCKED_EPISODE").last().headers["Clientadviewid"])
    }

    @Test
    fun watchedAdUnlocksARestrictedImage() {
        MoPub.provideAd("rewarded-image", null)
        MoPubRewardedAds.setRewardCallback { backend.unlock.rewardAdView(it) }
        val activity = launchToLanding()
        openLockedEpisode("The First Message")
        waitUntil("the episode") { episodeShown() }
        val restricted = app.getString(net.solbeno.shortz.episode.R.string.message_image_restricted)
        val chat = { windows().first().findVisible { it.id == net.solbeno.shortz.episode.R.id.recyclerView }!! }
        waitUntil("the restricted image", 30_000) {
            // The false.also block taps the chat at (10,10) with a 50 ms press, runs the app for
            // 400 ms and returns false. waitUntil therefore keeps advancing messages until the
            // restricted-image text appears or 30 s pass.
            restricted in visibleTexts() || false.also {
                val t = SystemClock.uptimeMillis()
                chat().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
                chat().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
                runFor(400)
            }
        }
        windows().first().findVisible { it.id == net.solbeno.shortz.episode.R.id.imageContainer }!!.performClick()
        waitUntil("the image paywall") { "See this image" in visibleTexts() }
        click("Watch an ad to unlock")
        // The preview is a child fragment of the episode, found by its tag.
        val episode = activity.supportFragmentManager.fragments.first { it is EpisodeFragment }
        waitUntil("the image preview") { episode.childFragmentManager.findFragmentByTag(ImagePreviewDialog.TAG) != null }
        // The unlocked image must be the backend's scene image at 720 by 480.
        assertEquals(
            backend.content.imageUrl("scene-night-shift-e1", 720, 480),
            episode.childFragmentManager.findFragmentByTag(ImagePreviewDialog.TAG)!!.requireArguments().getString(ImagePreviewDialog.IMAGE_URL),
        )
        waitUntil("the image unlocked, the paywall gone") { restricted !in visibleTexts() && "See this image" !in visibleTexts() }
        // Only one reward request is expected, the one made for the image.
        assertEquals(1, backend.received.count { it.path.startsWith("/rewards/") })
    }

    @Test
    fun subscriptionsPlayDoesNotListAreLeftOffThePaywall() {
        // Resetting again drops the products seeded in @Before, so Play lists no subscription.
        BillingClient.resetStandIn()
        openPaywall()
        val texts = visibleTexts()
        assertTrue("Not now" in texts && "Unlock this episode" in texts)
        // Neither the intro price line nor the yearly price line may appear.
        assertTrue(texts.none { it.startsWith("Start for") || it.endsWith("a year") })
    }

    @Test
    fun lockedEpisodeOpenedToListenShowsTheUnlockDialog() {
        launchToLanding()
        openLockedEpisode(mode = "Listen")
        waitUntil("the paywall") { "Unlock this episode" in visibleTexts() && "Not now" in visibleTexts() }
    }

    @Test
    fun adClosedEarlyLeavesTheEpisodeLocked() {
        MoPub.provideAd("rewarded-episode", null)
        // The ad closes before its reward, so no reward request is expected.
        MoPubRewardedAds.closeNextAdEarly()
        openPaywall()
        click("Watch an ad to unlock")
        waitUntil("the story page") { "Discharged" in visibleTexts() && "Not now" !in visibleTexts() }
        assertTrue(listedAsLocked("Discharged"))
        assertTrue(backend.received.none { it.path.startsWith("/rewards/") })
    }

    @Test
    fun noAdToShowLeavesTheEpisodeLocked() {
        // No ad is provided here, so none fills and the app shows its no-fill toast.
        openPaywall()
        click("Watch an ad to unlock")
        waitUntil("the story page") { "Discharged" in visibleTexts() && "Not now" !in visibleTexts() }
        assertTrue(listedAsLocked("Discharged"))
        assertEquals(listOf(app.getString(R.string.paywall_no_fill)), ShadowToast.getLatestToast().view!!.visibleTexts())
    }

    @Test
    fun adViewTheBackendDoesNotKnowLeavesTheEpisodeLocked() {
        // An ad is shown but no reward callback is set, so the backend never learns of the view.
        MoPub.provideAd("rewarded-episode", null)
        openPaywall()
        click("Watch an ad to unlock")
        // Waits longer than the default, because the app checks the reward with the backend before
        // going back.
        waitUntil("the story page", 30_000) { "Discharged" in visibleTexts() && "Not now" !in visibleTexts() }
        assertTrue(listedAsLocked("Discharged"))
        // The test expects exactly two reward checks before the episode stays locked.
        assertEquals(2, backend.received.count { it.path.startsWith("/rewards/") })
        assertFalse(episodeShown())
    }
}
