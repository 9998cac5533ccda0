/*
 * Stand-in for the taxman service, which keeps the event taxonomy of each app (test source root,
 * not part of the app): it answers only the calls of TaxmanApi.kt (net.solbeno.zeppa.event.taxonomy),
 * GET and PUT of /taxonomy/{appid} on 127.0.0.1, and keeps each app's taxonomy as {appid}.json in
 * its store folder.
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** With an [apiKey], a call without that `apikey` header is refused (401). */
class TaxmanServer(private val store: File, private val apiKey: String? = null) {

    private var server: HttpServer? = null

    /** The URL of [appId]'s taxonomy, which getTaxonomy and putTaxonomy take. */
    fun url(appId: String) = URL("http://127.0.0.1:${server!!.address.port}/taxonomy/$appId")

    /** Starts listening on 127.0.0.1; port 0 picks a free port. */
    fun start(port: Int = 0): TaxmanServer {
        store.mkdirs()
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
            createContext("/taxonomy/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val appId = exchange.requestURI.path.removePrefix("/taxonomy/")
        val file = File(store, "$appId.json")
        val (status, body) = when {
            apiKey != null && exchange.requestHeaders.getFirst("apikey") != apiKey ->
                401 to issues("no valid apikey header")
            appId.isEmpty() || '/' in appId -> 404 to issues("no such taxonomy: ${exchange.requestURI.path}")
            // An app with none stored yet has an empty taxonomy: Taxonomy(json) needs only the appid.
            exchange.requestMethod == "GET" ->
                200 to if (file.exists()) file.readText() else JSONObject().put("appid", appId).toString()
            exchange.requestMethod == "PUT" -> {
                val text = exchange.requestBody.reader().readText()
                val taxonomy = try { JSONObject(text) } catch (e: JSONException) { null }
                when {
                    taxonomy == null -> 400 to issues("the body is not a JSON object")
                    taxonomy.optString("appid") != appId ->
                        400 to issues("appid ${taxonomy.opt("appid")} is not the URL's app, $appId")
                    else -> 200 to text.also { file.writeText(it) }
                }
            }
            else -> 405 to issues("taxman takes only GET and PUT")
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The error body that putTaxonomy reads: its "issues" array. */
    private fun issues(vararg issues: String) = JSONObject().put("issues", JSONArray(issues.toList())).toString()
}
