/*
 * Runs the taxonomy job once against the test backend on a free port. It reads the stored taxonomy
 * over HTTP and builds a Taxonomy stamped with the run's time. It then updates the Taxonomy from
 * the schema, puts it back and reads it again, and writes a report of both reads. The finally
 * block stops the server even when a step throws. list turns a missing array into an empty list,
 * so counting and listing work on a taxonomy that has no enums or no properties.
 */
package net.solbeno.zeppa.event.taxonomy

import java.io.File
import java.time.Instant
import net.solbeno.event.schema.EventProperties
import net.solbeno.event.schema.UserProperties
import org.json.JSONObject
import org.junit.Test
import stubs.backend.BackendServer

/** The objects of a taxonomy's array [key] (none when it has no such array). */
internal fun JSONObject.list(key: String) =
    optJSONArray(key)?.let { array -> (0 until array.length()).map { array.getJSONObject(it) } }.orEmpty()

/**
 * What the README's taxonomy command (run-taxonomy.sh) runs; no test (surefire runs it only by
 * name). Starts the taxman stand-in on its store in target/taxman (kept from run to run), does the
 * part of the build script that called the taxonomy tool: reads the app's stored taxonomy, updates
 * it from the event schema (whose properties name the event enums they take) and ends what is no
 * longer used, then writes it back. Writes the taxonomy the stand-in stored to target/taxonomy.txt.
 */
class TaxonomyLauncher {

    @Test
    fun run() {
        // Port 0 lets the system pick a free port; the taxonomy URL is taken from the running
        // server.
        val backend = BackendServer(0).start()
        try {
            // getenv gives null when the variable is not set.
            backend.taxman.apiKey = System.getenv("TAXMAN_API_KEY")
            val url = backend.taxman.url(APP_ID)
            val read = getTaxonomy(url)
            val now = Instant.now()
            // Entries this run changes get now as their last_modified, which is why the report
            // counts lines ending with that same Instant text.
            val taxonomy = Taxonomy(read, timestamp = now)
            // Records each property of the schema classes, and the enums they take (addEnum); then
            // deleteUnusedValues.
            taxonomy.update(EventProperties(), UserProperties())
            putTaxonomy(taxonomy.toJson(), url)

            val stored = getTaxonomy(url)
            val lines = lines(stored)
            File("target/taxonomy.txt").writeText(
                "taxman stand-in: $url, run at $now\nread: ${count(read)}\nstored: ${count(stored)}, " +
                    "${lines.count { it.endsWith("$now") }} of them changed by this run\n" +
                    lines.joinToString("\n", postfix = "\n")
            )
        } finally {
            backend.stop()
        }
    }

    // For example, two enums holding 3 and 4 values, plus 10 properties, read "10 properties, 2
    // enums of 7 values".
    private fun count(taxonomy: JSONObject) = taxonomy.list("enums").let { enums ->
        "${taxonomy.list("properties").size} properties, ${enums.size} enums of ${enums.sumOf { it.list("fields").size }} values"
    }

    /** One line an enum value (by number) or property (by name): what it is, its lifecycle and last change. */
    private fun lines(taxonomy: JSONObject) =
        taxonomy.list("enums").flatMap { enum ->
            enum.list("fields").sortedBy { it.getInt("value") }
                .map { line("${enum.getString("name")}.${it.getString("name")} = ${it.getInt("value")}", it) }
        } + taxonomy.list("properties").sortedBy { it.getString("name") }
            .map { line("${it.getString("name")}: ${it.getString("type")}, ${it.getString("scope")}", it) }

    // %-50s and %-19s pad to those widths, aligned left; longer text is not cut, which pushes the
    // later columns right.
    private fun line(what: String, entry: JSONObject) =
        String.format("%-50s %-19s %s", what, entry.getString("lifecycle"), entry.getString("last_modified"))

    companion object {
        const val APP_ID = "net.solbeno.shortz"
    }
}
