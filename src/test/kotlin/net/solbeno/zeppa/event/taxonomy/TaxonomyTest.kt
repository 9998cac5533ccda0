/*
 * Tests the taxonomy job and its merge rules against taxman served by BackendServer. Before each
 * test, the server starts on a free port and taxman stores into a fresh temporary folder, so
 * nothing stored carries over between tests. The server is stopped after each test. stored builds
 * a taxonomy JSON for the app shortz, and entry, property and value find entries by name in what
 * the service returns or toJson gives.
 */
package net.solbeno.zeppa.event.taxonomy

import net.solbeno.event.schema.EventGroup
import net.solbeno.event.schema.EventProperties
import net.solbeno.event.schema.UserProperties
import org.apache.thrift.TEnum
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import stubs.backend.BackendServer

/**
 * The event taxonomy tool on the app's event schema: the job its build script ran against the
 * taxman service (here its stand-in), then the rules the job rests on.
 */
class TaxonomyTest {

    @get:Rule
    val store = TemporaryFolder()

    private val backend = BackendServer(0)
    private val taxman = backend.taxman

    @Before
    fun startTaxman() {
        backend.start()
        // The store is set before any request reaches taxman.
        taxman.store = store.root
    }

    @After
    fun stopTaxman() = backend.stop()

    /** A stored taxonomy of the app "shortz" with these properties and enums (JSON objects). */
    private fun stored(properties: String = "", enums: String = "") =
        JSONObject("""{"appid": "shortz", "properties": [$properties], "enums": [$enums]}""")

    private fun JSONObject.entry(array: String, name: String): JSONObject? = list(array).firstOrNull { it.getString("name") == name }

    private fun JSONObject.property(name: String) = entry("properties", name)

    /**
     * The enum itself must exist, since the !! throws otherwise; a missing value of it gives null.
     */
    private fun JSONObject.value(enum: String, name: String) = entry("enums", enum)!!.entry("fields", name)

    @Test
    fun theEventSchemaIsStoredOnTaxmanAndMergedWithWhatItHeld() {
        val url = taxman.url("shortz")
        // content_id is stored as Production with an old last_modified. After the merge it keeps
        // both, so an existing entry the schema still uses is not overwritten.
        putTaxonomy(stored("""{"name": "content_id", "type": "String", "scope": "Event", "lifecycle": "Production",
            "last_modified": "2020-01-01T00:00:00Z"}"""), url)

        val taxonomy = Taxonomy(getTaxonomy(url))
        taxonomy.update(EventProperties(), UserProperties())
        putTaxonomy(taxonomy.toJson(), url)

        val held = getTaxonomy(url)
        val contentId = held.property("content_id")!!
        assertEquals(listOf("Production", "2020-01-01T00:00:00Z"), listOf("lifecycle", "last_modified").map(contentId::getString))
        val contentName = held.property("content_name")!!
        // A property new to the taxonomy, such as content_name, enters as PreProduction.
        assertEquals(listOf("String", "Event", "PreProduction"), listOf("type", "scope", "lifecycle").map(contentName::getString))
        assertEquals("User", held.property("app_install_date")!!.getString("scope"))
        assertEquals("Enum:Event", held.property("event")!!.getString("type"))
        assertEquals(1, held.value("Event", "INSTALL_APP")!!.getInt("value"))
    }

    @Test
    fun anUnusedPropertyOrEnumValueEndsItsLifeAndComesBackWhenUsedAgain() {
        val taxonomy = Taxonomy(stored(
            """{"name": "draft", "type": "String", "scope": "Event", "lifecycle": "PreProduction"},
               {"name": "retired", "type": "String", "scope": "Event", "lifecycle": "Production"},
               {"name": "content_id", "type": "String", "scope": "Event", "lifecycle": "ProductionEndOfLife"}""",
            """{"name": "EventGroup", "fields": [
               {"name": "DRAFT", "value": 1, "lifecycle": "PreProduction"},
               {"name": "RETIRED", "value": 2, "lifecycle": "Production"},
               {"name": "IMPRESSION", "value": 3, "lifecycle": "ProductionEndOfLife"}]}""",
        ))
        taxonomy.update(EventProperties())

        val json = taxonomy.toJson()
        // Worked through: the unused draft was only PreProduction and is removed. The unused
        // retired was Production and becomes ProductionEndOfLife. The used content_id was
        // ProductionEndOfLife and returns to Production. The values DRAFT, RETIRED and IMPRESSION
        // follow the same three rules.
        assertNull(json.property("draft"))
        assertEquals("ProductionEndOfLife", json.property("retired")!!.getString("lifecycle"))
        assertEquals("Production", json.property("content_id")!!.getString("lifecycle"))
        assertNull(json.value("EventGroup", "DRAFT"))
        assertEquals("ProductionEndOfLife", json.value("EventGroup", "RETIRED")!!.getString("lifecycle"))
        assertEquals("Production", json.value("EventGroup", "IMPRESSION")!!.getString("lifecycle"))
    }

    @Test
    fun aScopeChangeOrAnEnumPropertysTypeChangeIsRefused() {
        // content_id was stored with User scope, and the schema declares it as an event property.
        val scope = assertThrows(RuntimeException::class.java) {
            Taxonomy(stored("""{"name": "content_id", "type": "String", "scope": "User", "lifecycle": "Production"}"""))
                .update(EventProperties())
        }
        assertEquals("Property \"content_id\" cannot be an event property because it is, or has been, a user " +
            "property. Consider choosing a different property name.", scope.message)

        val type = assertThrows(RuntimeException::class.java) {
            // event_group was stored as Enum:Mood, and the schema gives it Enum:EventGroup.
            Taxonomy(stored("""{"name": "event_group", "type": "Enum:Mood", "scope": "Event", "lifecycle": "Production"}"""))
                .update(EventProperties())
        }
        assertEquals("Cannot change property \"event_group\" from Enum:Mood to Enum:EventGroup. Extend the enum " +
            "type of Enum:Mood instead by providing it to your set() method!", type.message)
    }

    /** A thrift enum: its constants have numbers of their own. */
    enum class Plan(private val number: Int) : TEnum {
        /**
         * MONTHLY and YEARLY share the number 5, so the second one cannot keep it.
         */
        WEEKLY(2), MONTHLY(5), YEARLY(5);

        override fun getValue() = number
    }

    @Test
    fun enumValuesAreNumbered() {
        // EnumValues: a new value takes the lowest number no value of the enum held, a dropped one's included.
        val taxonomy = Taxonomy(stored(enums = """{"name": "EventGroup", "fields": [
            {"name": "DRAFT", "value": 1, "lifecycle": "PreProduction"},
            {"name": "IMPRESSION", "value": 2, "lifecycle": "PreProduction"}]}"""))
        taxonomy.addEnum(EventGroup::class.java)
        taxonomy.deleteUnusedValues()
        val json = taxonomy.toJson()
        assertNull(json.value("EventGroup", "DRAFT"))
        // Worked through: DRAFT holds 1 and IMPRESSION holds 2. IMPRESSION keeps its 2.
        // CLICK_STORY cannot take 1, because the dropped DRAFT held it, nor 2, so it gets 3.
        assertEquals(listOf(3, 2), listOf("CLICK_STORY", "IMPRESSION").map { json.value("EventGroup", it)!!.getInt("value") })

        // ThriftEnumValues: a thrift enum's value keeps its own number, or takes the next free one above it.
        val thrift = ThriftTaxonomy("shortz").apply { addEnum(Plan::class.java) }.toJson()
        // WEEKLY keeps 2 and MONTHLY keeps 5. YEARLY also asks for 5, which is taken, so it gets
        // 6.
        assertEquals(listOf(2, 5, 6), Plan.values().map { thrift.value("Plan", it.name)!!.getInt("value") })
    }

    @Test
    fun aRefusedPutThrowsWithTheServicesIssues() {
        val refused = assertThrows(RuntimeException::class.java) {
            // The body says appid other but is put to the shortz URL, so the service refuses it,
            // and putTaxonomy throws with the service's message.
            putTaxonomy(Taxonomy("other").toJson(), taxman.url("shortz"))
        }
        assertTrue(refused.message, refused.message!!.contains("appid other is not the URL's app, shortz"))
    }
}
