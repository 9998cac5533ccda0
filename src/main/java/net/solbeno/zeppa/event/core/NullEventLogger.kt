package net.solbeno.zeppa.event.core

/**
 * A stub that ignores events
 */

public class NullEventLogger : EventLogger {
    /**
     * Drops every event, so it can stand wherever an EventLogger is required but nothing should be
     * sent.
     */
    override fun log(event: LoggableEvent) {
        // no op
    }

    override fun identifyUser(properties: Properties) {
        // no op
    }

}
