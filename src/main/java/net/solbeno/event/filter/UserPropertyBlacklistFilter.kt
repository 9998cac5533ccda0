/*
 * Wraps another EventLogger and removes blacklisted keys from user property updates before
 * forwarding them, while events are forwarded as copies with no filtering.
 */
package net.solbeno.event.filter

import net.solbeno.zeppa.event.core.EventLogger
import net.solbeno.zeppa.event.core.LoggableEvent
import net.solbeno.zeppa.event.core.Properties

/**
 * Removes all blacklisted properties from user property updates
 */
class UserPropertyBlacklistFilter(
    private val blacklist: Collection<String>,
    private val logger: EventLogger
) : EventLogger {

    override fun log(event: LoggableEvent) {
        logger.log(event.copy())
    }

    override fun identifyUser(properties: Properties) {
        val updatedProperties = properties.copy()
        removeBlacklistedProperties(updatedProperties)
        logger.identifyUser(updatedProperties)
    }

    /**
     * Every blacklist entry is passed to removeProperty, whether or not the key is present, and
     * only the copy made in identifyUser is changed.
     */
    private fun removeBlacklistedProperties(properties: Properties) {
        blacklist.forEach { key ->
            properties.removeProperty(key)
        }
    }
}
