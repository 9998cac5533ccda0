/*
 * Sends events to Firebase Analytics as Bundles built by toBundle, and sets user properties one
 * key at a time.
 */
package net.solbeno.event.android

import com.google.firebase.analytics.FirebaseAnalytics
import net.solbeno.zeppa.event.core.EventLogger
import net.solbeno.zeppa.event.core.LoggableEvent
import net.solbeno.zeppa.event.core.Properties

class FirebaseEventLogger(val firebase: FirebaseAnalytics) : EventLogger {

    override fun log(event: LoggableEvent) {
        firebase.logEvent(event.eventString, event.toProperties().toBundle())
    }

    override fun identifyUser(properties: Properties) {
        // Each top-level key of the JSON from toFlatJson becomes one user property, and its value
        // is sent as text, so 5 is sent as "5".
        with(properties.toFlatJson()) {
            keys().forEach { key ->
                val value = get(key).toString()
                firebase.setUserProperty(key, value)
            }
        }
    }
}
