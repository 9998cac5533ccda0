/*
 * Callbacks for events and user identification; both default to doing nothing.
 */
package net.solbeno.zeppa.event.core

interface EventLoggerHook {
    fun onEvent(event: LoggableEvent) {}

    fun onIdentifyUser(properties: Properties) {}
}
