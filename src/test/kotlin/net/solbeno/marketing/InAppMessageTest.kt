/*
 * Drives the app through Robolectric to check in-app marketing messages end to end against the
 * backend: the marketing config's sync, a screen view that triggers a campaign, the message page,
 * its buttons and the events logged back. BrowsedWebView queues each web view the app asks to load
 * a page. nextPage takes the oldest of them, load fetches its URL and reports the result to the
 * view's client, and bridge with buttonProperties replays a click. A test must take and load the
 * page before waiting on the message, and must call deliverStartedActivity after a click that
 * opens a link. The backend's campaigns are mutable, so they are saved before each test and
 * restored after it.
 */
package net.solbeno.marketing

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.view.children
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import net.solbeno.authorisation.seedSubscriptionProducts
import net.solbeno.marketing.inapp.InAppMessageJsBridge
import net.solbeno.marketing.inapp.view.InAppMessageHtmlView
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.story.StoryFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import stubs.backend.Marketing

/**
 * In-app messages. Robolectric's WebView loads no page and runs no JavaScript, so these tests play
 * the browser: they fetch the page the message view loads from the backend, report the outcome to
 * the view's WebViewClient, and press the page's buttons by calling its CampaignBridge as the
 * page's onclick would.
 */
@Config(shadows = [BrowsedWebView::class])
class InAppMessageTest : AppTest() {

    /**
     * Getters search the list on each use rather than holding the object, so they keep working
     * after restoreCampaigns clears and refills it; after goUnlimited is removed they throw until
     * then.
     */
    private val welcome get() = backend.marketing.campaigns.first { it.id == "welcome" }
    private val goUnlimited get() = backend.marketing.campaigns.first { it.id == "go-unlimited" }
    /**
     * Only triggerEvent is saved per campaign, because it is the one field every test may change;
     * welcome's other fields are reset by hand below.
     */
    private lateinit var campaigns: List<Pair<Marketing.Campaign, String>>

    @Before
    fun keepCampaigns() {
        // loading lives in a companion object and outlives each test, so a page left from an
        // earlier test would otherwise be taken by nextPage.
        BrowsedWebView.loading.clear()
        backend.received.clear()
        backend.config.events.clear()
        BillingClient.resetStandIn()
        // Taken before any test changes a trigger, so the pairs hold the served defaults.
        campaigns = backend.marketing.campaigns.map { it to it.triggerEvent }
    }

    @After
    fun restoreCampaigns() {
        // Clearing drops campaigns a test added, such as "members", and the refill brings back one
        // a test removed, in the original order.
        backend.marketing.campaigns.clear()
        backend.marketing.campaigns += campaigns.map { (campaign, event) -> campaign.also { it.triggerEvent = event } }
        // These match Campaign's defaults, 1 and null, which only
        // aRestartedEventProcessorRunsNoTriggerAgainButGoesOnWithNewEvents changes.
        welcome.maxImpressions = 1
        welcome.frequencyCapSeconds = null
        backend.config.features["marketingAutomationEnabled"] = true
        BillingClient.resetStandIn()
    }

    @Test
    fun triggerEventShowsTheCampaignsMessageOverTheAppAndItsButtonOpensItsDeepLink() {
        val controller = launchAndSync()
        val activity = controller.get()
        val config = backend.received("/marketing/config").last().text
        // The property is checked as a JSON string, "false", not a boolean.
        assertTrue(config, "\"appId\":\"shortz.android\"" in config && "\"is_subscription_active\":\"false\"" in config)

        activity.goHomeViaSearch() // the home screen's view is the welcome campaign's trigger
        // Without load the view never hears onPageFinished, since Robolectric's WebView fetches
        // nothing itself.
        val page = nextPage().load()
        assertTrue(page, "Welcome to Shortz" in page)
        waitUntil("the message over the app") { activity.message()?.findViewById<View>(R.id.webView)?.isShown == true }
        waitUntil("the show logged") { "SHOW_CAMPAIGN" in backend.config.eventNames() }

        // The page's button hands the bridge the JSON it carries, so the same text is passed here.
        activity.message()!!.bridge().onButtonClick(page.buttonProperties())
        waitUntil("the message gone") { activity.message() == null }
        // The deep link starts an activity, which must be handed to the running MainActivity
        // before the story can appear.
        controller.deliverStartedActivity()
        waitUntil("the story") { activity.supportFragmentManager.fragments.any { it is StoryFragment } }
        waitUntil("the click logged") { "CLICK_CAMPAIGN" in backend.config.eventNames() }
    }

    @Test
    fun aSubscriberSeesNoSubscriptionMessage() {
        BillingClient.seedPurchase(
            BillingClient.SkuType.SUBS,
            Purchase("""{"productId":"shortz.monthly","purchaseToken":"paid-1","orderId":"GPA.1","autoRenewing":true}""", "sig"),
        )
        // The backend must know the token, or the app's verification at /billing/subscriptions
        // would not make the user a subscriber.
        backend.unlock.addPlayPurchase("paid-1", "shortz.monthly")
        // Served to everyone, so only the app's own rule can hold it back.
        backend.marketing.campaigns += Marketing.Campaign(
            "members", "VIEW_HOME_SCREEN", "Go unlimited", "Every episode.", "Subscribe",
            "shortz://shortz.io/authorisation", tags = listOf("subscription"),
        )
        // No screen logs this event, so the welcome campaign cannot answer the home view and leave
        // "members" as the only candidate.
        welcome.triggerEvent = "NONE"
        val activity = launchAndSync().get()
        // Waits for the verification so the subscriber state is settled before the home view is
        // logged.
        waitUntil("the subscription verified") { backend.received("/billing/subscriptions").isNotEmpty() }

        activity.goHomeViaSearch()
        // Three seconds is longer than the campaign's one-second initial delay, so a message that
        // was going to show would have asked for its page by now.
        runFor(3000)
        assertTrue(BrowsedWebView.loading.isEmpty())
        assertTrue("SHOW_CAMPAIGN" !in backend.config.eventNames())
    }

    @Test
    fun aSubscriptionMessageThatFailsToLoadFallsBackToThePaywall() {
        val controller = launchWithTheSubscriptionMessageOnHome()
        val activity = controller.get()
        // The app still holds the variant from the sync, but the backend now answers its page with
        // 404.
        backend.marketing.campaigns.remove(goUnlimited) // its page is gone since the sync

        activity.goHomeViaSearch()
        // The 404 makes load read the error stream and call onReceivedHttpError before
        // onPageFinished.
        nextPage().load()
        controller.deliverStartedActivity()
        waitUntil("the paywall") { "Read every story" in visibleTexts() }
        assertTrue(activity.message() == null)
    }

    @Test
    fun aSubscriptionMessageShowsThePlayPriceAndAPurchaseFromItsPaywallSyncsTheCampaignsAgain() {
        val controller = launchWithTheSubscriptionMessageOnHome()
        val activity = controller.get()
        activity.goHomeViaSearch()
        val page = nextPage().load()
        // The backend writes "a small fee" when handed the raw SKU, so this price shows the app
        // put the Play price in its place.
        assertTrue(page, "Every episode of every story for \$4.99 a month." in page) // the SKU's Play price
        waitUntil("the message") { activity.message()?.isShown == true }

        activity.message()!!.bridge().onButtonClick(page.buttonProperties())
        controller.deliverStartedActivity()
        waitUntil("the paywall") { "Start for \$0.99" in visibleTexts() }
        // The backend learns the token before the billing flow returns it, so the verification
        // that follows succeeds.
        backend.unlock.addPlayPurchase("paid-2", "shortz.monthly")
        BillingClient.setNextBillingFlowResult(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(Purchase("""{"productId":"shortz.monthly","purchaseToken":"paid-2","orderId":"GPA.2","autoRenewing":true}""", "sig")),
        )
        click("Start for \$0.99")
        // Order matters: a config sync counts only if it comes after the first verification naming
        // paid-2. With received = [config, subscriptions(paid-2), config], verified is 1 and the
        // config at index 2 passes; the sync at launch alone would not.
        waitUntil("the campaigns synced again after the purchase's verification") {
            val verified = backend.received.indexOfFirst { it.path == "/billing/subscriptions" && "paid-2" in it.text }
            verified >= 0 && backend.received.drop(verified).any { it.path == "/marketing/config" }
        }
    }

    @Test
    fun aClosedMessageIsLoggedAndItsCampaignNotShownAgain() {
        val activity = launchAndSync().get()
        activity.showTheHomeMessageAndCloseIt()
        waitUntil("the close logged") { "CLOSE_CAMPAIGN" in backend.config.eventNames() }
        activity.goHomeViaSearch()
        // Waiting for the second view to be logged makes sure the runFor below starts only after
        // the trigger had its chance.
        waitUntil("the second home view logged") { backend.config.eventNames().count { it == "VIEW_HOME_SCREEN" } == 2 }
        runFor(2000)
        assertTrue(BrowsedWebView.loading.isEmpty())
    }

    @Test
    fun aRestartedEventProcessorRunsNoTriggerAgainButGoesOnWithNewEvents() {
        // Two impressions with no cap would allow a second showing, so a page that doesn't load
        // below is owed to the restart alone.
        welcome.maxImpressions = 2
        welcome.frequencyCapSeconds = 0
        val activity = launchAndSync().get()
        activity.showTheHomeMessageAndCloseIt()

        // The !! fails the test at once if the app has no MarketingAutomation.
        val marketing = app.lookup(MarketingAutomation::class.java)!!
        marketing.stopEventProcessor()
        marketing.startEventProcessor()
        runFor(3000)
        assertTrue(BrowsedWebView.loading.isEmpty()) // the home view taken before the restart runs no trigger again

        activity.goHomeViaSearch()
        // A home view logged after the restart still loads the campaign's page.
        nextPage().load()
    }

    @Test
    fun nothingIsSyncedOrShownWhileTheFeatureIsOff() {
        // Set before launch so the app reads the flag as off from its first config.
        backend.config.features["marketingAutomationEnabled"] = false
        val activity = launchToLanding()
        activity.goHomeViaSearch()
        runFor(3000)
        assertTrue(backend.received("/marketing/config").isEmpty() && BrowsedWebView.loading.isEmpty())
    }

    @Test
    fun theConfigIsSyncedOnlyOnceTheTermsAreAccepted() {
        // Plain launch stops at the terms screen, unlike launchAndSync.
        launch()
        waitUntil("the terms") { "Accept" in visibleTexts() }
        runFor(2000)
        assertTrue(backend.received("/marketing/config").isEmpty())

        click("Accept")
        waitUntil("the marketing config") { backend.received("/marketing/config").isNotEmpty() }
    }

    /** A later start that waits for the marketing config's sync. */
    private fun launchAndSync(): ActivityController<MainActivity> {
        val controller = launchControllerToLanding()
        waitUntil("the marketing config") { backend.received("/marketing/config").isNotEmpty() }
        return controller
    }

    /** The subscription campaign, in place of the welcome one, shows on the home screen's view. */
    private fun launchWithTheSubscriptionMessageOnHome(): ActivityController<MainActivity> {
        // Gives the Play SKU a price for the app to put into the page.
        seedSubscriptionProducts()
        goUnlimited.triggerEvent = "VIEW_HOME_SCREEN"
        welcome.triggerEvent = "NONE"
        return launchAndSync()
    }

    private fun MainActivity.goHomeViaSearch() {
        // Search's query input marks its screen; its vanishing marks the return to landing, which
        // logs the home screen's view.
        findViewById<View>(net.solbeno.shortz.R.id.search)!!.performClick()
        waitUntil("Search") { findViewById<View>(net.solbeno.shortz.R.id.queryInput) != null }
        findViewById<View>(net.solbeno.shortz.R.id.home)!!.performClick()
        waitUntil("Landing") { findViewById<View>(net.solbeno.shortz.R.id.queryInput) == null }
    }

    /** The home screen's view shows its campaign's message, which the user closes. */
    private fun MainActivity.showTheHomeMessageAndCloseIt() {
        goHomeViaSearch()
        nextPage().load()
        waitUntil("the message") { message()?.isShown == true }
        message()!!.bridge().onExitClick()
        waitUntil("the message gone") { message() == null }
    }

    /**
     * Only direct children of the content view are searched, and null means the message has been
     * removed.
     */
    private fun MainActivity.message(): InAppMessageHtmlView? =
        findViewById<ViewGroup>(android.R.id.content)!!.children.filterIsInstance<InAppMessageHtmlView>().firstOrNull()

    private fun nextPage(): WebView {
        waitUntil("an in-app message's page") { BrowsedWebView.loading.isNotEmpty() }
        // Removing the view means each page is loaded once, and the next call waits for a new
        // request.
        return BrowsedWebView.loading.removeAt(0)
    }

    /** Fetches the page this web view was asked for and tells its WebViewClient how that went. */
    private fun WebView.load(): String {
        val url = shadowOf(this).lastLoadedUrl
        val connection = URL(url).openConnection() as HttpURLConnection
        val status = connection.responseCode
        // HttpURLConnection throws when the input stream is read for an error status, so the body
        // comes from errorStream then.
        val body = (if (status == 200) connection.inputStream else connection.errorStream).use { it.readBytes() }
        val client = shadowOf(this).webViewClient
        if (status != 200) {
            client.onReceivedHttpError(this, null, WebResourceResponse("text/html", "utf-8", status, "Error", emptyMap(), null))
        }
        // Called on both paths, after any HTTP error.
        client.onPageFinished(this, url)
        return String(body)
    }

    /**
     * The app registers this interface on the message's web view, and Robolectric's shadow keeps
     * it, so the same object the page would call is returned.
     */
    private fun InAppMessageHtmlView.bridge() =
        shadowOf(findViewById<WebView>(R.id.webView)!!).getJavascriptInterface("CampaignBridge") as InAppMessageJsBridge

    /** The argument the page's button hands CampaignBridge.onButtonClick (a JavaScript string). */
    private fun String.buttonProperties(): String {
        // The onclick holds an HTML-escaped JSON string literal that ends at ")\">". The unescapes
        // run in the reverse order of the page's escaping, with &amp; last, so "&amp;quot;"
        // becomes "&quot;" and not a quote.
        val literal = Regex("""CampaignBridge\.onButtonClick\((.*?)\)">""").find(this)!!.groupValues[1]
            .replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&")
        // Decoding the literal gives the inner JSON text, such as {"buttonId":"cta",...}, which is
        // what the bridge expects.
        return Moshi.Builder().build().adapter(String::class.java).fromJson(literal)!!
    }

    /** Hands the activity the intent the app started, as Android does for a singleTask activity. */
    private fun ActivityController<MainActivity>.deliverStartedActivity() {
        waitUntil("a started activity") { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity also takes the intent off the queue, so a later call waits for a new
        // one.
        newIntent(shadowOf(app).nextStartedActivity)
    }
}

/**
 * Robolectric's WebView, keeping each web view of this test's application that is asked to load a
 * page for the test to load it (an earlier test's app may still be showing its last message).
 */
@Implements(WebView::class)
class BrowsedWebView : ShadowWebView() {
    @RealObject
    lateinit var realView: WebView

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        // Checking identity against the current application keeps out web views of earlier tests'
        // apps; super must run first so lastLoadedUrl is set for load.
        if (realView.context.applicationContext === RuntimeEnvironment.getApplication()) loading += realView
    }

    companion object {
        /**
         * Static across tests, and cleared in keepCampaigns.
         */
        val loading = CopyOnWriteArrayList<WebView>()
    }
}
