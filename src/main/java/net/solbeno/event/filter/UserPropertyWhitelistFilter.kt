/*
 * Wraps another EventLogger so that user property updates keep only whitelisted keys before being
 * forwarded, while events are forwarded as copies with no filtering.
 */
package net.solbeno.event.filter

import net.solbeno.zeppa.event.core.EventLogger
import net.solbeno.zeppa.event.core.LoggableEvent
import net.solbeno.zeppa.event.core.Properties

/**
 * Removes all properties not whitelisted from user property updates
 */
class UserPropertyWhitelistFilter(
    private val whitelist: Set<String>,
    private val logger: EventLogger
) : EventLogger {

    override fun log(event: LoggableEvent) {
        logger.log(event.copy())
    }

    override fun identifyUser(properties: Properties) {
        val updatedProperties = properties.copy()
        filterWhitelistedProperties(updatedProperties)
        logger.identifyUser(updatedProperties)
    }

    private fun filterWhitelistedProperties(properties: Properties) {
        // Keys are collected into a list before any removal, so the properties are not changed
        // while their keys are being read; for example, keys a and b with whitelist {a} remove
        // only b.
        val toRemove = properties.toProperties().keys()
            .asSequence()
            .toSet()
            .filter { !whitelist.contains(it) }
        toRemove.forEach { properties.removeProperty(it) }
    }
}
