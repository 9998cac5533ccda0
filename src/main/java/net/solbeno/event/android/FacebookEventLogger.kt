/*
 * Sends analytics events and user properties to the Facebook SDK, first turning each property
 * JSONObject into a Bundle with a small set of value types.
 */
package net.solbeno.event.android

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import net.solbeno.zeppa.event.core.EventLogger
import net.solbeno.zeppa.event.core.LoggableEvent
import net.solbeno.zeppa.event.core.Properties
import org.json.JSONArray
import org.json.JSONObject

class FacebookEventLogger(private val logger: AppEventsLogger) : EventLogger {
    /**
     * User properties go through the static SDK call rather than the logger instance, and the
     * empty callback ignores its result.
     */
    override fun identifyUser(properties: Properties) =
        AppEventsLogger.updateUserProperties(properties.toProperties().toFacebookBundle()) {}

    override fun log(event: LoggableEvent) {
        logger.logEvent(event.eventString, event.toProperties().toFacebookBundle())
    }

    /**
     * Numbers are cut to Long, so 2.7 is stored as 2. Booleans become "true" or "false", and
     * non-empty arrays become one comma-joined string, so [1,2] is stored as "1,2". Empty arrays,
     * nested objects and any other type are dropped.
     */
    private fun JSONObject.toFacebookBundle(): Bundle {
        val bundle = Bundle()
        val iter = keys()
        while (iter.hasNext()) {
            val key = iter.next()
            when (val value = get(key)) {
                is Number -> bundle.putLong(key, value.toLong())
                is String -> bundle.putString(key, value)
                is Boolean -> bundle.putString(key, value.toString())
                is JSONArray -> if (value.length() != 0) {
                    bundle.putString(key, value.join(","))
                }
            }
        }
        return bundle
    }
}
