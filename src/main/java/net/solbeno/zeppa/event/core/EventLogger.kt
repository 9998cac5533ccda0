package net.solbeno.zeppa.event.core

interface EventLogger {
    /**
     * log the event
     */
    fun log(event: LoggableEvent)

    /**
     * log the event
     */
    fun log(loggable: EventRepresentation) = log(loggable.toEvent())

    /**
     * add or edit user properties
     */
    fun identifyUser(properties: Properties)
}
