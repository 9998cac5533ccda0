package net.solbeno.zeppa.event.core

/**
 * This EventLogger decorator aggregates user properties that are sent via identifyUser and then
 * distributes them along with the events that are sent - due to the differences in the way certain
 * user properties are set vs event properties, it is often more understandable in code if the
 * specific entity's property is explicitly set (i.e. the properties are associated with the event
 * and not separately via event logging then identifyUser calls).
 */
class UserPropertiesEventDecorator(
    var logger: EventLogger? = null,
    private val userProperties: JsonProperties = JsonProperties()
): EventLogger {

    /**
     * With no downstream logger set, events are silently dropped.
     */
    override fun log(event: LoggableEvent) {
        logger?.let { logger ->
            val decoratedEvent = event.copy()
            // Every stored user property is merged into a copy of each event, leaving the caller's
            // event unchanged.
            decoratedEvent.addAll(userProperties)
            logger.log(decoratedEvent)
        }
    }

    override fun identifyUser(properties: Properties) {
        // Properties accumulate across calls and are never cleared, so later calls add to or
        // update earlier ones.
        userProperties.addAll(properties)
    }
}
