/*
 * Passes only events whose event string is in the whitelist on to the wrapped logger. User
 * identification always passes through.
 */
package net.solbeno.zeppa.event.core

class EventWhitelistFilter(private val whiteList: Set<String>, val logger: EventLogger) : EventLogger {
    override fun log(event: LoggableEvent) {
        if ( event.eventString in whiteList ) {
            logger.log(event)
        }
    }
    override fun identifyUser(properties: Properties) = logger.identifyUser(properties)
}
