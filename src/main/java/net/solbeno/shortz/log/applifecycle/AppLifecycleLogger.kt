/*
 * Records app open and close analytics events through the injected EventLogger. logOpenWithIntent
 * classifies the launching intent as a notification, a link whose authority starts with the
 * onelink host, another external deeplink or a plain launch. Every open path ends in logOpenApp,
 * which adds the hour of day, a first-open flag, deeplink UTM data, subscription state and screen
 * metrics. logClose logs whether audio was playing and then increments the session count in
 * AppPreferences, the same count that logOpenApp reads for isFirstAppOpen.
 */
package net.solbeno.shortz.log.applifecycle

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import net.solbeno.core.api.AppPreferences
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.episodeProperties
import net.solbeno.event.schema.log
import net.solbeno.media.api.PlayerState
import net.solbeno.shortz.ktx.isExternalDeeplink
import net.solbeno.shortz.ktx.isFromPushMessage
import net.solbeno.shortz.ktx.getPushMessageDeeplink
import net.solbeno.subscription.SubscriptionApi
import net.solbeno.types.ContentType
import net.solbeno.zeppa.event.core.EventLogger

class AppLifecycleLogger @Inject constructor(
    internal val context: Context,
    private val eventLogger: EventLogger,
    private val appPreferences: AppPreferences
) {

    fun logOpen(subscriptionToken: SubscriptionApi.Token) {
        logOpenApp("App Icon", subscriptionToken)
    }

    fun logOpenWithIntent(intent: Intent?, subscriptionToken: SubscriptionApi.Token) {
        val uri = intent?.data
        // Branch order decides the origin: a push intent is logged as Notification even if it
        // carries a deeplink, and only then are the link checks tried.
        when {
            intent != null && intent.isFromPushMessage() ->
                logOpenApp("Notification", subscriptionToken, intent.getPushMessageDeeplink())
            // For these links the whole uri string becomes the campaign, with a fixed source,
            // instead of its query being parsed.
            intent != null && intent.isAppsFlyerDeeplink() ->
                logOpenApp("Deeplink", subscriptionToken, uri, DeeplinkType.APPS_FLYER)
            uri.isExternalDeeplink() ->
                logOpenApp("Deeplink", subscriptionToken, uri)
            else ->
                logOpenApp("App Icon", subscriptionToken, uri)
        }
    }

    fun logClose(playerState: PlayerState) {
        eventLogger.log(Event.CLOSE_APP) {
            isAudioPlaying(playerState is PlayerState.Playing)
            if (playerState is PlayerState.Playing) {
                contentType(ContentType.STORY)
                episodeProperties(playerState.item.episodeContext)
            }
        }
        // Counted after the event, so opens read a session count of 0, and report a first open,
        // until one close has been logged.
        appPreferences.increaseSessionCount()
    }

    private fun logOpenApp(
        origin: String,
        subscriptionToken: SubscriptionApi.Token,
        uri: Uri? = null,
        deeplinkType: DeeplinkType = DeeplinkType.SHORTZ
    ) {
        eventLogger.log(Event.OPEN_APP) {
            // Local hour from 0 to 23, for example 14 for an open at 2:45 pm.
            timeOfDay(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
            isFirstAppOpen(appPreferences.sessionCount == 0L)
            origin(origin)
            if (uri != null) {
                when (deeplinkType) {
                    DeeplinkType.SHORTZ -> deeplinkUtm(uri.getExpandedQueryParameters())
                    DeeplinkType.APPS_FLYER -> {
                        deeplinkUtmSource("appsflyer")
                        deeplinkUtmCampaign(uri.toString())
                    }
                }
            }
            userProperties {
                lastAppOpen(Date())
                incrementTotalNumberOfAppOpens()
                isSubscriptionActive(subscriptionToken is SubscriptionApi.Token.Success)
                if (subscriptionToken is SubscriptionApi.Token.None) {
                    incrementTotalNumberOfAppOpensBeforeSubscribing()
                }
                val displayMetrics = context.resources.displayMetrics
                screenHeight(displayMetrics.heightPixels)
                screenWidth(displayMetrics.widthPixels)
                screenPPI(displayMetrics.densityDpi)
                // Density relative to the 160 dpi baseline, for example 480 dpi gives 3.0.
                scaleFactor(displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat())
            }
        }
    }

    // Moves the parameters packed into the "referrer" query parameter up to the top-level query.
    private fun Uri.getExpandedQueryParameters(): Map<String, String> {
        // For example, a=1&referrer=utm_source%3Dx%26utm_medium%3Dy becomes
        // a=1&utm_source=x&utm_medium=y. The referrer value arrives decoded and is parsed as the
        // query of an https uri so that its pairs can be read.
        val expandedUri = if (queryParameterNames.contains("referrer")) {
            getQueryParameter("referrer")!!.let { referrer ->
                Uri.parse("https://foo.com?" + referrer)
            }.let { referrerUri ->
                referrerUri.queryParameterNames.map {
                    it to referrerUri.getQueryParameter(it).orEmpty()
                }
            }.filter {
                it.first.isNotEmpty()
            }.toMap().let { referrerQueryParameters ->
                queryParameterNames.filter {
                    it.isNotEmpty()
                }.filter {
                    "referrer" != it
                }.map { queryParameter ->
                    queryParameter to getQueryParameters(queryParameter)
                }.let { originalQueryParameters ->
                    buildUpon().clearQuery().apply {
                        // Original names keep every repeated value, and the referrer pairs follow
                        // with one value per name after toMap.
                        originalQueryParameters.forEach {
                            val queryName = it.first
                            it.second.forEach { queryValue ->
                                appendQueryParameter(queryName, queryValue)
                            }
                        }
                        referrerQueryParameters.entries.forEach { queryParameter ->
                            appendQueryParameter(queryParameter.key, queryParameter.value)
                        }
                    }.build()
                }
            }
        } else {
            this
        }
        // getQueryParameter takes the first value, so a name set both at top level and in the
        // referrer keeps the top-level value, and names with empty keys are dropped.
        return expandedUri.queryParameterNames
            .map {
                it to expandedUri.getQueryParameter(it).orEmpty()
            }
            .filter {
                it.first.isNotEmpty()
            }.toMap()
    }

    private fun Intent.isAppsFlyerDeeplink(): Boolean {
        // A data uri without an authority yields null and so counts as not matching.
        return data?.encodedAuthority?.startsWith("app.onelink.example") ?: false
    }

    private enum class DeeplinkType {
        SHORTZ, APPS_FLYER
    }

    companion object {

    }
}
