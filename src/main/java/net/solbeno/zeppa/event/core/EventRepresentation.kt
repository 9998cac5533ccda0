/*
 * Anything that can produce a LoggableEvent, used to build or extend events.
 */
package net.solbeno.zeppa.event.core

interface EventRepresentation {

    fun toEvent() : LoggableEvent

}
