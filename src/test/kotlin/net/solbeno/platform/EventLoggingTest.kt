/*
 * Follows analytics events from the app's logger to the backend's log sink. Events logged before
 * the terms are accepted are held back, then sent with the zid, client version and timestamp, and
 * each post is signed. Other tests set the config's event logger filters, make the sink fail
 * twice, and overfill the queue to see the oldest events dropped and the loss reported. The
 * backend records each received event as a map with event, zid and properties keys, which the
 * helpers read.
 */
package net.solbeno.platform

import net.solbeno.core.api.SolbenoId
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.onboarding.dialog.common.TosDialog
import net.solbeno.zeppa.event.core.EventLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventLoggingTest : PlatformTest() {

    private fun names() = backend.config.eventNames()

    /**
     * The properties map is cast unchecked. first() throws if no event of that name has arrived
     * yet, so callers wait for the name first.
     */
    @Suppress("UNCHECKED_CAST")
    private fun properties(event: String) =
        backend.config.events.first { it["event"] == event }["properties"] as Map<String, Any?>

    @Test
    fun eventsWaitForTheTermsThenReachTheSinkDecorated() {
        // Launching without going to Landing stops at the terms dialog.
        val activity = launch().get()
        waitUntil("the terms") { activity.supportFragmentManager.fragments.any { it is TosDialog } }
        // Nothing may reach the sink while the terms are unanswered.
        assertTrue(backend.config.events.isEmpty())

        click("Accept")
        waitUntil("the events") { names().containsAll(listOf("OPEN_APP", "ACCEPT_TERMS_OF_SERVICE")) }
        val open = backend.config.events.first { it["event"] == "OPEN_APP" }
        // The event's top-level zid must equal the app's current zid.
        assertEquals(app.lookup(SolbenoId::class.java)!!.zid().blockingFirst(), open["zid"])
        assertEquals("2.16.0", properties("OPEN_APP")["client_version"])
        assertTrue(properties("OPEN_APP")["client_timestamp"] is Number)
        // Every post to the sink must carry a Solbeno-Sig header, matched without regard to case.
        assertTrue(backend.received("/logsink/events").all { r -> r.headers.keys.any { it.equals("Solbeno-Sig", true) } })
    }

    @Test
    fun theConfigsFiltersChooseTheEventsAndPropertiesSent() {
        // The override sets a single logger entry. Its whitelist lets only OPEN_APP through, and
        // its blacklist strips the origin property.
        backend.config.overrides["eventLoggerConfigurations"] = listOf(
            mapOf(
                "backend" to "solbeno", "disabled" to false,
                "eventFilter" to mapOf("action" to "whitelist", "names" to listOf("OPEN_APP")),
                "propertyFilter" to mapOf("action" to "blacklist", "names" to listOf("origin")),
            )
        )
        launchToLanding()
        waitUntil("the app's opening") { "OPEN_APP" in names() }
        // After OPEN_APP arrives, the test runs a further second so that any event the filter let
        // through would also arrive.
        runFor(1000)
        assertEquals(setOf("OPEN_APP"), names().toSet())
        assertFalse("origin" in properties("OPEN_APP"))
        // Other properties still pass, so the blacklist removes only the named one.
        assertTrue("time_of_day" in properties("OPEN_APP"))
    }

    @Test
    fun aFailingSinkIsRetriedUntilItTakesTheEvents() {
        // The sink fails its next two posts.
        backend.config.sinkFailures.set(2)
        launchToLanding()
        waitUntil("the events after the retries") { names().containsAll(listOf("SYNCHRONIZE_EVENT_CLOCK", "OPEN_APP")) }
        // Both failures have been used up, so the events arrived only after retries.
        assertEquals(0, backend.config.sinkFailures.get())
        val keys = backend.config.events.map { (it["properties"] as Map<*, *>)["event_dedupe_key"] }
        // Equal list and set sizes mean no dedupe key repeats: the retries delivered no event
        // twice.
        assertEquals("each event arrives once", keys.size, keys.toSet().size)
    }

    @Test
    fun theOldestEventsBeyondTheQueueLimitAreDroppedAndCounted() {
        val activity = launch().get()
        waitUntil("the terms") { activity.supportFragmentManager.fragments.any { it is TosDialog } }
        val logger = app.lookup(EventLogger::class.java)!!
        // 1030 events, counted 0 to 1029, are logged while the terms hold the queue back.
        repeat(1030) { i -> logger.log(Event.SHARE_STORY) { count(i) } }

        click("Accept")
        // The sink takes the events one post each, not in order: the kept ones are the newest.
        fun shares() = backend.config.events.filter { it["event"] == "SHARE_STORY" }
            .map { ((it["properties"] as Map<*, *>)["count"] as Number).toInt() }.toSet()
        // The wait ends when the received counts form one unbroken run from the smallest up to
        // 1029. That means the newest events were kept and none is missing in between.
        waitUntil("the kept events") { shares().let { it.isNotEmpty() && it == (it.min()..1029).toSet() } }
        val dropped = shares().min()
        // The smallest kept count equals the number dropped. For example, 30 means counts 0–29
        // were lost, and the number dropped must lie between 6 and 100.
        assertTrue(dropped in 6..100)
        waitUntil("the report of the lost events") { "LOSE_EVENTS_FROM_QUEUE_LIMIT" in names() }
        // The loss report must count at least the dropped shares, and may count other queued
        // events too.
        assertTrue((properties("LOSE_EVENTS_FROM_QUEUE_LIMIT")["count"] as Number).toInt() >= dropped)
    }
}
