// Part of the backend stand-in (see BackendServer.kt).
package stubs.backend

import java.io.File
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * The taxman service, which keeps the event taxonomy of each app: only the calls of TaxmanApi.kt
 * (net.solbeno.zeppa.event.taxonomy), GET and PUT of taxonomy/{appid}, each app's taxonomy kept as
 * {appid}.json in [store].
 */
class Taxman(private val server: BackendServer) {

    var store = File("target/taxman")

    /** With a key, a call without that `apikey` header is refused (401). */
    var apiKey: String? = null

    /** The URL of [appId]'s taxonomy, which getTaxonomy and putTaxonomy take. */
    fun url(appId: String) = URL("${server.baseUrl}taxonomy/$appId")

    init {
        server.on("GET", "/taxonomy/{appid}") { call ->
            val file = File(store, "${call.groups[0]}.json")
            // An app with none stored yet has an empty taxonomy: Taxonomy(json) needs only the appid.
            refusal(call) ?: Reply(200, body = (if (file.exists()) file.readText()
                else JSONObject().put("appid", call.groups[0]).toString()).toByteArray())
        }
        server.on("PUT", "/taxonomy/{appid}") { call ->
            val taxonomy = try { JSONObject(call.request.text) } catch (e: JSONException) { null }
            refusal(call) ?: when {
                taxonomy == null -> issues(400, "the body is not a JSON object")
                taxonomy.optString("appid") != call.groups[0] ->
                    issues(400, "appid ${taxonomy.opt("appid")} is not the URL's app, ${call.groups[0]}")
                else -> Reply(200, body = call.request.body).also {
                    File(store.apply { mkdirs() }, "${call.groups[0]}.json").writeBytes(call.request.body)
                }
            }
        }
    }

    private fun refusal(call: Call) =
        if (apiKey != null && call.header("apikey") != apiKey) issues(401, "no valid apikey header") else null

    /** The error body that putTaxonomy reads: its "issues" array. */
    private fun issues(status: Int, issue: String) = fail(status, mapOf("issues" to listOf(issue)))
}
