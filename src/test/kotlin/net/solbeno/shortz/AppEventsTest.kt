package net.solbeno.shortz

import android.content.Intent
import androidx.room.Room
import com.appsflyer.AppsFlyerLib
import net.solbeno.core.api.AppPreferences
import net.solbeno.network.impl.Signer
import net.solbeno.shortz.apphook.DiagReceiverAppHook
import net.solbeno.shortz.testing.AppTest
import net.solbeno.subscription.StockKeepingUnit
import net.solbeno.subscription.Token
import net.solbeno.subscription.repository.persistence.PendingPurchase
import net.solbeno.subscription.repository.persistence.PendingPurchasesDatabase
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** What the app logs and tidies up around its start: events, experiments, diagnostics, purchases. */
class AppEventsTest : AppTest() {

    private val events get() = backend.config.events

    private fun event(name: String) = events.lastOrNull { it["event"] == name }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.property(name: String) = (this["properties"] as Map<String, Any?>)[name]

    @Before
    fun forgetEvents() {
        events.clear()
    }

    @After
    fun restoreConfig() {
        backend.config.overrides.clear()
        AppsFlyerLib.getInstance().resetStandIn()
    }

    @Test
    fun openAndCloseAreLoggedAndCountTheSession() {
        afterFirstSession()
        val controller = launch()
        waitUntil("the open event") { event("OPEN_APP") != null }
        assertEquals("App Icon", event("OPEN_APP")!!.property("origin"))
        assertEquals("false", event("OPEN_APP")!!.property("is_first_app_open"))

        controller.pause().stop()

        waitUntil("the close event") { event("CLOSE_APP") != null }
        assertEquals(2L, app.lookup(AppPreferences::class.java)!!.sessionCount)
    }

    @Test
    fun aChangedExperimentIsStoppedAndTheNewOneStarted() {
        app.lookup(AppPreferences::class.java)!!.lastExperimentId = "stories.a"
        backend.config.overrides["experimentId"] = "stories.b"
        afterFirstSession()
        launch()

        waitUntil("the experiment events") { event("STOP_EXPERIMENT") != null && event("START_EXPERIMENT") != null }
        assertEquals("a", event("STOP_EXPERIMENT")!!.property("variant"))
        assertEquals("b", event("START_EXPERIMENT")!!.property("variant"))
        assertEquals("stories", event("START_EXPERIMENT")!!.property("experiment_name"))
        assertEquals("stories.b", app.lookup(AppPreferences::class.java)!!.lastExperimentId)
    }

    @Test
    fun installIsLoggedOnceWithItsAttribution() {
        AppsFlyerLib.getInstance().provideConversionData(mapOf("media_source" to "newsletter", "campaign" to "spring"))
        launchToLanding()

        waitUntil("the install event") { event("INSTALL_APP") != null }
        assertEquals("newsletter", event("INSTALL_APP")!!.property("install_media_source"))
        assertTrue(app.lookup(AppPreferences::class.java)!!.installReferrerSuccess != 0L)

        AppsFlyerLib.getInstance().provideConversionFailure("attribution timed out")
        runFor(1000)
        assertEquals(1, events.count { it["event"] == "INSTALL_APP" })
    }

    @Test
    fun installIsLoggedEvenWhenTheAttributionFails() {
        AppsFlyerLib.getInstance().provideConversionFailure("attribution timed out")
        launchToLanding()

        waitUntil("the install event") { event("INSTALL_APP") != null }
        assertEquals(null, event("INSTALL_APP")!!.property("install_media_source"))
    }

    @Test
    fun pendingPurchasesAreClearedOnceTheTermsAreAccepted() {
        val database = Room.databaseBuilder(app, PendingPurchasesDatabase::class.java, "pending-purchases.db")
            .allowMainThreadQueries().build()
        val pending = database.pendingPurchasesDao()
        pending.insertPendingPurchase(PendingPurchase(Token("t-1"), StockKeepingUnit("shortz.monthly"))).blockingAwait()

        launchToLanding()

        // The store (the billing stand-in) knows of no purchase.
        waitUntil("the pending purchase to go") { pending.pendingPurchases().blockingGet().isEmpty() }
        database.close()
    }

    @Test
    fun theSignedDiagnosticsBroadcastDumpsTheState() {
        afterFirstSession()
        launch()
        val date = "2026-12-14"
        app.sendBroadcast(
            Intent(DiagReceiverAppHook.DIAG_ACTION).putExtra("date", date)
                .putExtra("time", Signer.sign(date.toByteArray())).putExtra("trim", true)
        )

        waitUntil("the dump") { ShadowLog.getLogsForTag(DiagReceiverAppHook.TAG).any { it.msg.startsWith("Diag: {") } }
        val dump = JSONObject(ShadowLog.getLogsForTag(DiagReceiverAppHook.TAG).last().msg.removePrefix("Diag: "))
        assertEquals(backend.config.acceptTos, dump.getString("tosAccepted"))
        assertTrue(dump.getString("zid").isNotEmpty())

        app.sendBroadcast(Intent(DiagReceiverAppHook.DIAG_ACTION).putExtra("date", date).putExtra("time", "guess"))
        waitUntil("the decoy") { ShadowLog.getLogsForTag(DiagReceiverAppHook.TAG).last().msg == "Diag: No issues found." }
    }
}
