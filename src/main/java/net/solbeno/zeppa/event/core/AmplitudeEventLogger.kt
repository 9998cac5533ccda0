/*
 * Forwards logged events and user identification straight to the wrapped Amplitude client.
 */
package net.solbeno.zeppa.event.core

import com.amplitude.api.AmplitudeClient

public class AmplitudeEventLogger(private val client: AmplitudeClient) : EventLogger {

    override fun log(event: LoggableEvent) {
        // Sends eventString as the event name, together with the properties built by toProperties.
        client.logEvent(event.eventString, event.toProperties())
    }

    override fun identifyUser(properties: Properties) {
        client.identify(properties.identifyUser())
    }
}
