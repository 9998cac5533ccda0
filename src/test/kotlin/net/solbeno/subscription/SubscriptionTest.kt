/*
 * Tests the subscription path from the paywall through Play billing to backend verification.
 * BillingClient's test hooks choose what the purchase sheet returns, or seed a purchase the app
 * finds at start. The backend accepts only the tokens registered with addPlayPurchase. Purchases
 * not yet verified are kept in a Room database, read back through SubscriptionApi. Network
 * availability is reported by hand through the shadow ConnectivityManager's callbacks. Each test
 * checks the bodies and the solbeno-subscription header of the recorded requests, the pending
 * purchases left and the texts on screen.
 */
package net.solbeno.subscription

import android.net.ConnectivityManager
import androidx.room.Room
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import net.solbeno.authorisation.LOCKED_EPISODE
import net.solbeno.authorisation.episodeShown
import net.solbeno.authorisation.R
import net.solbeno.authorisation.listedAsLocked
import net.solbeno.authorisation.openLockedEpisode
import net.solbeno.authorisation.seedSubscriptionProducts
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.testing.findVisible
import net.solbeno.shortz.testing.windows
import net.solbeno.subscription.repository.persistence.PendingPurchase as StoredPurchase
import net.solbeno.subscription.repository.persistence.PendingPurchasesDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import stubs.backend.Received

class SubscriptionTest : AppTest() {

    @Before
    fun resetStandIns() {
        // Billing state, recorded requests and config overrides are cleared before each test, so
        // one test's purchases and overrides cannot reach the next.
        BillingClient.resetStandIn()
        seedSubscriptionProducts()
        backend.received.clear()
        backend.config.overrides.clear()
    }

    /**
     * The token appears in both purchaseToken and orderId, so each test's purchase is told apart
     * by the token alone.
     */
    private fun purchase(token: String) = Purchase(
        """{"productId":"shortz.monthly","purchaseToken":"$token","orderId":"GPA.$token","purchaseTime":1700000000000,"autoRenewing":true}""",
        "signature",
    )

    /** The user completes Play's purchase sheet for [token] on the next billing flow. */
    private fun userPaysAtPlay(token: String) = BillingClient.setNextBillingFlowResult(
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase(token)),
    )

    /**
     * blockingGet waits for the database query, so the test reads the pending purchases as they
     * stand at that moment.
     */
    private fun pendingPurchases() = app.lookup(SubscriptionApi::class.java)!!.pendingPurchases().blockingGet()

    /**
     * Header names are matched ignoring case, as HTTP treats them.
     */
    private fun Received.header(name: String) = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value

    /**
     * One network object, id 1, is used both to report the network up and to report it lost.
     */
    private val network = ShadowNetwork.newInstance(1)

    private fun connectivity() = shadowOf(app.getSystemService(ConnectivityManager::class.java))

    /** Android tells a new network callback of the networks up; Robolectric's host doesn't. */
    private fun networkUp() {
        // This waits until the app has registered a callback; reporting the network before that
        // would reach no one.
        waitUntil("the network callback") { connectivity().networkCallbacks.isNotEmpty() }
        connectivity().networkCallbacks.forEach { it.onAvailable(network) }
    }

    /**
     * The race of the README's Known gaps: the purchase is verified, but the episode was fetched
     * (again) before the subscription header was set, so it closed.
     */
    private fun closedByTheHeaderRace(): Boolean {
        val requests = backend.received.toList()
        // indexOfLast gives -1 when there is none. So with no verification request at all, any
        // episode request counts as coming after it.
        val refetch = requests.indexOfLast { it.path == "/episodes/$LOCKED_EPISODE" }
        // The race is recognised when all of these hold: the latest episode request came after the
        // latest verification but carried no subscription header, nothing is pending, and neither
        // the episode nor the paywall is showing.
        return refetch > requests.indexOfLast { it.path == "/billing/subscriptions" } && requests[refetch].header("solbeno-subscription") == null &&
            pendingPurchases().isEmpty() && !episodeShown() && "Start for $0.99" !in visibleTexts()
    }

    /** The locked episode open once the purchase is verified; the user opens it again if that race closed it. */
    private fun episodeAfterVerification() {
        waitUntil("the episode") { episodeShown() || closedByTheHeaderRace() }
        if (episodeShown()) return
        // The locked episode is listed as Discharged on the story page, so it is reopened from
        // there.
        waitUntil("the story page") { "Discharged" in visibleTexts() }
        click("Discharged")
        click("Read")
        waitUntil("the episode opened again") { episodeShown() }
    }

    private fun openPaywall() {
        launchToLanding()
        openLockedEpisode()
        waitUntil("the paywall") { "Start for $0.99" in visibleTexts() }
    }

    @Test
    fun purchaseVerifiedByTheBackendOpensTheEpisode() {
        userPaysAtPlay("tok-paid")
        backend.unlock.addPlayPurchase("tok-paid", "shortz.monthly")
        openPaywall()
        click("Start for $0.99")
        episodeAfterVerification()
        assertTrue(backend.received("/billing/subscriptions").single().text.contains("\"token\":\"tok-paid\""))
        val episodeRequests = backend.received("/episodes/$LOCKED_EPISODE")
        // The first request for the episode went out before any purchase, so it has no
        // subscription header. The last request, after verification, must carry a non-empty one.
        assertNull(episodeRequests.first().header("solbeno-subscription"))
        assertTrue(episodeRequests.last().header("solbeno-subscription")!!.isNotEmpty())
        assertTrue(pendingPurchases().isEmpty())
    }

    @Test
    fun cancelledPlayPurchaseKeepsThePaywall() {
        // No billing flow result is set in this test, and the paywall must stay after the tap.
        openPaywall()
        click("Start for $0.99")
        runFor(1000)
        assertTrue("Start for $0.99" in visibleTexts())
        assertTrue(backend.received("/billing/subscriptions").isEmpty() && pendingPurchases().isEmpty())
    }

    @Test
    fun purchaseLeftPendingShowsThePendingScreenAndIsVerifiedLater() {
        // The backend does not know tok-late yet, so verification fails and the purchase remains
        // pending.
        userPaysAtPlay("tok-late")
        openPaywall()
        click("Start for $0.99")
        waitUntil("the story page") { listedAsLocked("Discharged") && "Start for $0.99" !in visibleTexts() }
        assertEquals(listOf("tok-late"), pendingPurchases().map { it.token.value })

        click("Discharged")
        click("Read")
        waitUntil("the pending purchase screen") { app.getString(R.string.pending_purchase_message) in visibleTexts() }
        // Only now does the backend accept the token. The network report that follows lets the
        // retry button become enabled.
        backend.unlock.addPlayPurchase("tok-late", "shortz.monthly")
        networkUp()
        // The retry button is looked up in the last window that was opened.
        val retryButton = windows().last().findVisible { it.id == R.id.retryButton }!!
        waitUntil("retry enabled") { retryButton.isEnabled }
        click(app.getString(R.string.authorisation_retry))
        val success = app.getString(R.string.purchase_success_message)
        waitUntil("the success screen") { success in visibleTexts() || closedByTheHeaderRace() }
        // The success screen may never show if the race closed the episode, so Continue is tapped
        // only when the screen is there.
        if (success in visibleTexts()) click(app.getString(R.string.continue_click))
        episodeAfterVerification()
        assertTrue(pendingPurchases().isEmpty())
    }

    @Test
    fun connectionErrorShowsTheVerificationScreenWithRetryWhileOnline() {
        // The billing endpoint is pointed at a host under .invalid, which never resolves.
        // Verification therefore fails with a connection error and never reaches the backend's
        // /billing/subscriptions.
        backend.config.overrides["billingEndpoint"] = "http://billing.invalid/"
        // A purchase that Play already holds, which the app finds when it starts.
        BillingClient.seedPurchase(BillingClient.SkuType.SUBS, purchase("tok-owned"))
        launchToLanding()
        openLockedEpisode()
        val retry = app.getString(R.string.authorisation_retry)
        waitUntil("the verification screen") { app.getString(R.string.verification_message) in visibleTexts() }
        val retryButton = windows().last().findVisible { it.id == R.id.retryButton }!!
        val offline = app.getString(R.string.no_network_connection)
        networkUp()
        waitUntil("retry enabled") { retryButton.isEnabled && offline !in visibleTexts() }
        click(retry)
        runFor(1500)
        // The retry fails the same way, so the verification screen and its retry stay.
        assertTrue(app.getString(R.string.verification_message) in visibleTexts() && retry in visibleTexts())
        assertTrue(backend.received("/billing/subscriptions").isEmpty())

        // Losing the network must disable retry and show the offline message.
        connectivity().networkCallbacks.forEach { it.onLost(network) }
        waitUntil("the offline state") { !retryButton.isEnabled && offline in visibleTexts() }
    }

    @Test
    fun playPurchaseTheBackendRejectsLeavesTheEpisodeLocked() {
        // The backend was never told of tok-forged, so every verification of it is refused.
        BillingClient.seedPurchase(BillingClient.SkuType.SUBS, purchase("tok-forged"))
        openPaywall()
        val verifications = backend.received("/billing/subscriptions")
        assertTrue(verifications.isNotEmpty() && verifications.all { it.text.contains("\"token\":\"tok-forged\"") })
        // Exactly one request for the episode was made, and it had no subscription header.
        assertNull(backend.received("/episodes/$LOCKED_EPISODE").single().header("solbeno-subscription"))
    }

    @Test
    fun pendingPurchasesPlayNoLongerHasAreCleanedUpAtStart() {
        // A pending purchase is written straight into the database file before launch, then the
        // database is closed. allowMainThreadQueries lets the test thread run the insert.
        Room.databaseBuilder(app, PendingPurchasesDatabase::class.java, "pending-purchases.db").allowMainThreadQueries().build().apply {
            pendingPurchasesDao().insertPendingPurchase(StoredPurchase(Token("tok-refunded"), StockKeepingUnit("shortz.monthly"))).blockingAwait()
            close()
        }
        launchToLanding()
        // No purchase is seeded at Play for tok-refunded, so the app removes the stored one at
        // start and the paywall still shows.
        waitUntil("the cleanup") { pendingPurchases().isEmpty() }
        openLockedEpisode()
        waitUntil("the paywall") { "Start for $0.99" in visibleTexts() }
    }

    @Test
    fun subscriberRequestsCarryTheSubscriptionAndExperimentHeaders() {
        // With this override, episode and landing requests must all carry Experiment-ID exp-7.
        backend.config.overrides["experimentId"] = "exp-7"
        BillingClient.seedPurchase(BillingClient.SkuType.SUBS, purchase("tok-subscriber"))
        backend.unlock.addPlayPurchase("tok-subscriber", "shortz.monthly")
        launchToLanding()
        openLockedEpisode()
        episodeAfterVerification()
        val request = backend.received("/episodes/$LOCKED_EPISODE").last()
        assertEquals("exp-7", request.header("Experiment-ID"))
        assertTrue(request.header("solbeno-subscription")!!.isNotEmpty())
        assertTrue(backend.received.filter { it.path.startsWith("/landing/") }.all { it.header("Experiment-ID") == "exp-7" })
    }
}
