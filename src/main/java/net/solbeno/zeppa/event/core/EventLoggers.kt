/*
 * Sends each logged event and each user identification to all loggers held in a keyed map. The map
 * starts as a copy of the constructor map and can be changed at runtime.
 */
package net.solbeno.zeppa.event.core

import java.util.concurrent.ConcurrentHashMap

class EventLoggers(immutableLoggers: Map<String, EventLogger> = emptyMap()) : EventLogger {

    /**
     * Entries put or removed here leave the caller's map untouched, and the loops below may run
     * while another thread puts or removes.
     */
    protected val loggers = ConcurrentHashMap<String, EventLogger>(immutableLoggers)

    fun has(key: String): Boolean = loggers.containsKey(key)

    fun remove(key: String): EventLogger? = loggers.remove(key)

    fun put(key: String, logger: EventLogger): EventLogger? = loggers.put(key, logger)

    override fun log(event: LoggableEvent) {
        for (l in loggers) l.value.log(event)
    }

    override fun identifyUser(properties: Properties) {
        for (l in loggers) l.value.identifyUser(properties)
    }
}
