/*
 * Stand-in for the app's own backend (test source root, not part of the app): a small HTTP server
 * on 127.0.0.1 that answers the calls of the app's Retrofit services from its own data and the
 * request. The config it serves points every other endpoint back at this server.
 */
package stubs.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One request as the server received it. */
class Received(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    val text: String get() = String(body, Charsets.UTF_8)
    override fun toString() = "$method $path $query"
}

/** What a handler answers. */
class Reply(val status: Int, val type: String = "application/json", val body: ByteArray = ByteArray(0))

/** A request on its way through a handler: the received request and the path's {groups}. */
class Call(val request: Received, val groups: List<String>) {
    fun header(name: String): String? =
        request.headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
    fun query(name: String): String? = request.query[name]?.firstOrNull()
    fun queries(name: String): List<String> = request.query[name].orEmpty()
    fun int(name: String, default: Int): Int = query(name)?.toIntOrNull() ?: default
    @Suppress("UNCHECKED_CAST")
    fun json(): Map<String, Any?> =
        if (request.body.isEmpty()) emptyMap() else (Json.adapter.fromJson(request.text) as? Map<String, Any?>).orEmpty()
}

internal object Json {
    val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    fun reply(value: Any?, status: Int = 200) = Reply(status, body = adapter.toJson(value).toByteArray())
}

internal fun noContent() = Reply(204)
internal fun fail(status: Int, body: Map<String, Any?> = emptyMap()) = Json.reply(body, status)

class BackendServer(var port: Int = DEFAULT_PORT) {

    private class Route(val method: String, val regex: Regex, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Every request received, in order. */
    val received = CopyOnWriteArrayList<Received>()

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    val config = ConfigArea(this)
    val content = Content(this)
    val episodes = Episodes(this)
    val auth = Auth(this)
    val unlock = Unlocking(this)
    val marketing = Marketing(this)
    val taxman = Taxman(this)

    /** The requests received on a path such as "/stories/search". */
    fun received(path: String): List<Received> = received.filter { it.path == path }

    /** Registers a handler; {name} in the pattern matches one path segment. */
    internal fun on(method: String, pattern: String, handler: (Call) -> Reply) {
        val regex = Regex(pattern.split('/').joinToString("/") { segment ->
            segment.split(Regex("\\{[a-zA-Z]+\\}")).joinToString("([^/]+)") { Regex.escape(it) }
        })
        routes += Route(method, regex, handler)
    }

    /** Starts listening on 127.0.0.1; port 0 picks a free port, which [port] then holds. */
    @Synchronized
    fun start(port: Int = this.port): BackendServer {
        check(server == null) { "already started" }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        http.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        executor = Executors.newCachedThreadPool().also { http.executor = it }
        http.start()
        this.port = http.address.port
        server = http
        log("listening on $baseUrl")
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) {
        // The app joins base URLs and paths with a slash on each side at places, so "//" is one.
        // (URI would read a target starting with "//" as an authority: split the raw text.)
        val target = exchange.requestURI.toString()
        val path = target.substringBefore('?').replace(Regex("/{2,}"), "/")
        val request = Received(
            exchange.requestMethod,
            URLDecoder.decode(path, "UTF-8"),
            parseQuery(target.substringAfter('?', "")),
            exchange.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() },
            exchange.requestBody.readBytes(),
        )
        received += request
        val reply = try {
            routes.firstNotNullOfOrNull { route ->
                if (route.method != request.method) null
                else route.regex.matchEntire(path)?.let { match ->
                    route.handler(Call(request, match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }))
                }
            } ?: fail(404, mapOf("error" to "no such endpoint: ${request.method} $path"))
        } catch (e: Exception) {
            e.printStackTrace()
            fail(500, mapOf("error" to e.toString()))
        }
        log("${request.method} ${exchange.requestURI} -> ${reply.status}")
        exchange.responseHeaders.add("Content-Type", reply.type)
        if (reply.status == 204) {
            exchange.sendResponseHeaders(204, -1)
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.size.toLong().takeIf { it > 0 } ?: -1)
            exchange.responseBody.write(reply.body)
        }
    }

    private fun parseQuery(raw: String): Map<String, List<String>> =
        raw.split('&').filter { it.isNotEmpty() }
            .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            .groupBy({ URLDecoder.decode(it.first, "UTF-8") }, { it.second })

    companion object {
        const val DEFAULT_PORT = 8480
    }
}

internal fun log(message: String) = println("[backend] $message")

/** Runs the backend alone: `BackendServerKt [port]`. */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: BackendServer.DEFAULT_PORT).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
