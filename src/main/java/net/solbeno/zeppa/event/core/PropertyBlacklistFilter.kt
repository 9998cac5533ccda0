package net.solbeno.zeppa.event.core

/**
 * An [EventLogger] that proxies calls to [EventLogger.log] and [EventLogger.identifyUser] after
 * removing blacklisted properties from a copy - as defined by entries in the blacklist argument
 *
 * @param blacklist the names of the properties to remove
 * @param logger will receive the calls to [EventLogger.log] and [EventLogger.identifyUser]
 */

public class PropertyBlacklistFilter(
    private val blacklist: Collection<String>,
    public val logger: EventLogger
) :
    EventLogger {
    /**
     * Works on a copy, so the caller's properties keep their blacklisted values.
     */
    override fun identifyUser(properties: Properties) {
        properties
            .copy()
            .also { removeBlacklistedProperties(it) }
            .let { logger.identifyUser(it) }
    }

    /**
     * The event is copied first, so removing properties never changes the caller's event.
     */
    override fun log(event: LoggableEvent) {
        event
            .copy()
            .also { removeBlacklistedProperties(it) }
            .let { logger.log(it) }
    }

    /**
     * Names not present in the properties are still passed to removeProperty; the blacklist is
     * applied in its own iteration order.
     */
    private fun removeBlacklistedProperties(properties: Properties) {
        blacklist.forEach {
            properties.removeProperty(it)
        }
    }
}
