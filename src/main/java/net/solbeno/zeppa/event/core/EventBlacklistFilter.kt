package net.solbeno.zeppa.event.core

/**
 * Stops events from reaching the [logger] if [EventLogger.log] is called with one of
 * the [blacklist] event names.
 */
public class EventBlacklistFilter(private val blacklist: Set<String>, val logger: EventLogger) : EventLogger {

    override fun log(event: LoggableEvent) {
        // Matching is by exact event name; user identification is never filtered.
        if (blacklist.contains(event.eventString)) {
            return
        }

        logger.log(event)
    }

    override fun identifyUser(properties: Properties) {
        logger.identifyUser(properties)
    }
}
