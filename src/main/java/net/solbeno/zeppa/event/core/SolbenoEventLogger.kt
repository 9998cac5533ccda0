/*
 * Sends each logged event to a remote HTTP endpoint. The event is copied, stamped with a dedupe
 * key from a shared counter and added to a pending JSON array. All pending events are then drained
 * into one request body and posted with the build as a query parameter. Retrofit callbacks and
 * retry scheduling run on the same single-thread executor. Posts that get a 5xx response or an
 * IOException are sent again after doubling delays. User identification is rejected with an
 * exception.
 */
package net.solbeno.zeppa.event.core

import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.random.Random

import okhttp3.OkHttpClient

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class SolbenoEventLogger(
    solbenoLoggingApiUrl: String,
    client : OkHttpClient,
    val build: String
) : EventLogger {

    // runs the callbacks and schedules retries
    internal val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    var millisecondsBeforeRetry = 1000
    /**
     * The counter starts at a random value, and toShort() in log keeps only its low 16 bits, so
     * 32768 becomes -32768 and keys wrap within the short range.
     */
    var dedupeKey = AtomicInteger(Random.nextInt(-32768, 32767))
    private var events: JSONArray = JSONArray()

    private val solbenoLogger: SolbenoLoggerRetrofitService = Retrofit.Builder()
        .baseUrl(solbenoLoggingApiUrl)
        .client(client)
        .callbackExecutor(executor)
        .addConverterFactory(ScalarsConverterFactory.create())
        .build()
        .create(SolbenoLoggerRetrofitService::class.java)

    override fun log(event: LoggableEvent) {
        val copiedEvent = event.copy()
        copiedEvent.setDedupeKey(dedupeKey.getAndIncrement().toShort())
        addEvent(copiedEvent)

        // next push events
        val events = reapEvents()
        val loggingCall = solbenoLogger.log(events, build)

        // The delay is read once per call, so changing millisecondsBeforeRetry affects only later
        // logs.
        ExponentialBackoff(loggingCall, millisecondsBeforeRetry).run()
    }

    @Synchronized private fun addEvent(event: LoggableEvent) {
        events.put(event.toSolbenoJson())
    }

    /**
     * This shares addEvent's lock, so an event added at the same time lands in either this body or
     * the next one.
     */
    @Synchronized private fun reapEvents(): String {
        val eventsJsonString = JSONObject().put("events", events).toString()
        events = JSONArray()

        return eventsJsonString
    }

    override fun identifyUser(properties: Properties) {
        throw RuntimeException(
            "Expecting user properties to be decorated on the events "
                    + "using UserPropertiesEventDecorator")
    }

    /**
     * Retries on 5xx responses and network failures; with a 1000 ms start the waits are 1000, 2000,
     * 4000 ms and so on, with no upper limit.
     */
    inner class ExponentialBackoff(
        private val call: Call<String>,
        private var nextDelay: Int
    ) : Runnable, Callback<String> {

        override fun run() {
            // A Retrofit Call can run only once, so each attempt enqueues a fresh clone with this
            // object as its callback.
            call.clone().enqueue(this)
        }

        override fun onResponse(call: Call<String>, response: Response<String>) {
            val code = response.code()

            if (500 <= code && 599 >= code) {
                retryWithExponentialBackoff()
            }
        }

        /**
         * Network failures are retried with the same backoff.
         */
        override fun onFailure(call: Call<String>, t: Throwable) {
            if (t is IOException) {
                retryWithExponentialBackoff()
            }
        }

        fun retryWithExponentialBackoff() {
            executor.schedule(this, nextDelay.toLong(), TimeUnit.MILLISECONDS)

            nextDelay *= 2
        }
    }
}
