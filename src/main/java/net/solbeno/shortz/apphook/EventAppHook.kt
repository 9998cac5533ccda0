/*
 * Starts analytics for the app through two independent subscriptions made by invoke. The first
 * waits for terms acceptance, then reads config data, feature flags and zid once each and runs
 * start on the io scheduler. start wraps each enabled backend from createLogger in filtered,
 * registers it in eventLoggers by backend name, sets the user properties, opens eventGate and
 * reports the loggers as initialized. The second subscription re-identifies the user whenever the
 * subscription state flips. solbenoLogger wraps the app's own logger with clock synchronization
 * against the log sink and with user properties.
 */
package net.solbeno.shortz.apphook

import android.app.Application
import android.content.Context
import android.os.Build
import com.amplitude.api.Amplitude
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.security.MessageDigest
import javax.inject.Inject
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.AppHook
import net.solbeno.config.api.ConfigData
import net.solbeno.config.api.EventLoggerConfig
import net.solbeno.config.api.FeatureFlags
import net.solbeno.config.api.TermsOfService
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.SolbenoId
import net.solbeno.core.ktx.toSafeRetrofitEndpoint
import net.solbeno.event.android.AndroidTimer
import net.solbeno.event.android.FacebookEventLogger
import net.solbeno.event.android.FirebaseEventLogger
import net.solbeno.event.android.RxEventLoggerState
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.UserProperties
import net.solbeno.event.schema.identifyUser
import net.solbeno.event.schema.log
import net.solbeno.network.impl.interceptor.SignerV3Interceptor
import net.solbeno.subscription.SubscriptionApi
import net.solbeno.zeppa.event.core.AmplitudeEventLogger
import net.solbeno.zeppa.event.core.ClientTimestampDecorator
import net.solbeno.zeppa.event.core.EventBlacklistFilter
import net.solbeno.zeppa.event.core.EventGate
import net.solbeno.zeppa.event.core.EventLogger
import net.solbeno.zeppa.event.core.EventLoggers
import net.solbeno.zeppa.event.core.EventWhitelistFilter
import net.solbeno.zeppa.event.core.PropertyBlacklistFilter
import net.solbeno.zeppa.event.core.PropertyWhitelistFilter
import net.solbeno.zeppa.event.core.SolbenoEventLogger
import net.solbeno.zeppa.event.core.UserPropertiesEventDecorator
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Builds the event loggers that the config names, once the terms of service are accepted, puts
 * them behind the shared gate and opens it; until then every event waits in the gate's queue.
 * The user is identified by zid and environment, and again when the subscription changes.
 */
class EventAppHook @Inject constructor(
    private val config: AppConfig,
    private val zid: SolbenoId,
    private val termsOfService: TermsOfService,
    private val eventGate: EventGate,
    private val eventLoggers: EventLoggers,
    private val eventLogger: EventLogger,
    private val buildInfo: BuildInfo,
    private val subscriptionApi: SubscriptionApi,
    private val okHttp: OkHttpClient,
    private val eventLoggerState: RxEventLoggerState,
    private val userProperties: UserProperties,
    private val application: Context,
    private val signer: SignerV3Interceptor,
    private val client: OkHttpClient
) : AppHook {

    override fun invoke(app: Application) {
        // filter plus firstOrError waits for the first true. If the stream ends without one, the
        // NoSuchElementException goes to Timber::e and no logger is ever started.
        termsOfService.tosAccepted()
            .filter { it }
            .firstOrError()
            .flatMap {
                // Each source contributes only its first value, and an empty source errors the
                // whole chain the same way. start then runs on the io scheduler chosen just below.
                Single.zip(
                    config.configData().firstOrError(),
                    config.featureFlags().firstOrError(),
                    zid.zid().firstOrError(),
                    ::Triple
                )
            }
            .observeOn(Schedulers.io())
            .subscribe({ (configData, flags, zid) -> start(configData, flags, zid) }, Timber::e)

        // distinctUntilChanged on the mapped Boolean drops repeats: tokens Success, Success, then
        // a non-Success give true, true, false, and only true and then false reach identifyUser.
        subscriptionApi.subscriptionToken()
            .map { it is SubscriptionApi.Token.Success }
            .distinctUntilChanged()
            .subscribe({ active -> eventLogger.identifyUser(userProperties) { isSubscriptionActive(active) } }, Timber::e)
    }

    private fun start(configData: ConfigData, flags: FeatureFlags, zid: String) {
        // Disabled configs, and backends for which createLogger returns null, are skipped. The
        // rest are registered before the gate opens, so the queued backlog has loggers to reach.
        configData.eventLoggers
            .filterNot { it.disabled }
            .forEach { loggerConfig ->
                createLogger(loggerConfig.backend, configData, flags)
                    ?.let { eventLoggers.put(loggerConfig.backend, filtered(loggerConfig, it)) }
            }
        eventLogger.identifyUser(userProperties) {
            zid(zid)
            hashedZid(md5(zid))
            clientVersion(buildInfo.versionName)
            osVersion(Build.VERSION.RELEASE)
            deviceName(Build.DEVICE)
            deviceBrand(Build.BRAND)
            deviceModel(Build.MODEL)
            if (configData.experimentId.isNotEmpty()) experiment(configData.experimentId)
        }
        // open() comes after registration and identification, and offerLoggerInitialized(true)
        // comes only after open(), so anything watching that state sees loggers that are already
        // live.
        eventGate.open()
        eventLoggerState.offerLoggerInitialized(true)
    }

    /**
     * Backend names must match the companion constants exactly, and Amplitude also needs its
     * feature flag. Any other name is logged as a warning and yields null, which start skips.
     */
    private fun createLogger(backend: String, configData: ConfigData, flags: FeatureFlags): EventLogger? = when (backend) {
        SOLBENO -> solbenoLogger(configData.logsinkUrl)
        FIREBASE -> FirebaseEventLogger(FirebaseAnalytics.getInstance(application))
        FACEBOOK -> FacebookEventLogger(AppEventsLogger.newLogger(application))
        AMPLITUDE -> if (flags.isAmplitudeEnabled) {
            AmplitudeEventLogger(Amplitude.getInstance().initialize(application, AMPLITUDE_API_KEY))
        } else null
        else -> null.also { Timber.w("Unknown event logger backend $backend") }
    }

    /**
     * Events to the app's own log sink carry the user properties and a client timestamp measured
     * against the server's clock, read from the Date header of the log sink.
     */
    private fun solbenoLogger(logsinkUrl: String): EventLogger {
        // newBuilder leaves the injected client unchanged, so the signer is added only to requests
        // made by this logger.
        val signedClient = client.newBuilder().addInterceptor(signer).build()
        val timestamped = ClientTimestampDecorator(
            SolbenoEventLogger(logsinkUrl.toSafeRetrofitEndpoint(), signedClient, buildInfo.versionCode.toString()),
            AndroidTimer(),
            // While the clock synchronizes, this gate takes the shared gate's whole backlog with
            // its overflow report, and what is logged meanwhile, without dropping any of it.
            queueSizeLimit = 2 * eventGate.queueSizeLimit,
            onSynchronize = {
                eventLogger.identifyUser { clockOutOfSync(false) }
                eventLogger.log(Event.SYNCHRONIZE_EVENT_CLOCK)
            },
            onSynchronizeToFallback = {
                eventLogger.identifyUser { clockOutOfSync(true) }
                eventLogger.log(Event.FAIL_TO_SYNCHRONIZE_EVENT_CLOCK)
            }
        )
        // A HEAD request through the plain okHttp client, not signedClient, reads the server's
        // Date header as epoch milliseconds. A missing header makes requireNotNull throw, which,
        // like any network error, takes the fallback path.
        Single.fromCallable {
            okHttp.newCall(Request.Builder().url(logsinkUrl.toSafeRetrofitEndpoint()).head().build())
                .execute()
                .use { response -> requireNotNull(response.headers.getDate("Date")).time }
        }
            .subscribeOn(Schedulers.io())
            .subscribe(timestamped::synchronizeTime) { error ->
                Timber.w(error, "Event clock not synchronized")
                timestamped.synchronizeToFallbackTime()
            }
        // Events pass the properties decorator first, then the timestamp decorator, then
        // SolbenoEventLogger.
        return UserPropertiesEventDecorator(timestamped)
    }

    /**
     * The property filter wraps the logger and the event filter wraps that, so an event is checked
     * by name before its properties are filtered. For example, an event whitelist {a} with a
     * property blacklist {p} gives EventWhitelistFilter({a}, PropertyBlacklistFilter({p},
     * logger)). Any action other than the two constants leaves that layer out.
     */
    private fun filtered(loggerConfig: EventLoggerConfig, logger: EventLogger): EventLogger {
        val eventNames = loggerConfig.eventFilter.names.toSet()
        val propertyNames = loggerConfig.propertyFilter.names.toSet()
        val withProperties = when (loggerConfig.propertyFilter.action) {
            WHITELIST -> PropertyWhitelistFilter(propertyNames, logger)
            BLACKLIST -> PropertyBlacklistFilter(propertyNames, logger)
            else -> logger
        }
        return when (loggerConfig.eventFilter.action) {
            WHITELIST -> EventWhitelistFilter(eventNames, withProperties)
            BLACKLIST -> EventBlacklistFilter(eventNames, withProperties)
            else -> withProperties
        }
    }

    /**
     * Hashes the UTF-8 bytes and prints each of the 16 digest bytes as two lowercase hex digits,
     * giving 32 characters.
     */
    private fun md5(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

    private companion object {
        const val SOLBENO = "solbeno"
        const val FIREBASE = "firebase"
        const val FACEBOOK = "facebook"
        const val AMPLITUDE = "amplitude"
        const val WHITELIST = "whitelist"
        const val BLACKLIST = "blacklist"

        /** The project's Amplitude key is not in the sources: without one the client logs nothing. */
        const val AMPLITUDE_API_KEY = ""
    }
}
