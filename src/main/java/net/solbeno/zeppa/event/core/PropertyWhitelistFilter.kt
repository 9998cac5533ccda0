/*
 * Forwards a copy of each event or user property set to the wrapped logger after removing every
 * key not in the whitelist.
 */
package net.solbeno.zeppa.event.core

class PropertyWhitelistFilter(
    val whitelist: Set<String>,
    val logger: EventLogger
) : EventLogger {

    override fun log(event: LoggableEvent) {
        val filteredEvent = event.copy()
        filterWhitelistedProperties(filteredEvent)
        logger.log(filteredEvent)
    }

    private fun filterWhitelistedProperties(event: Properties) {
        // Keys are first gathered into a set, so removing properties does not disturb the loop
        // over them.
        for (property in event.toProperties().keys().asSequence().toSet()) {
            if (whitelist.contains(property) == false) {
                event.removeProperty(property)
            }
        }
    }

    override fun identifyUser(properties: Properties) {
        val filteredProperties = properties.copy()
        filterWhitelistedProperties(filteredProperties)
        logger.identifyUser(filteredProperties)
    }
}
