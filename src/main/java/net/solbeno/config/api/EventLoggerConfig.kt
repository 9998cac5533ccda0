/*
 * Describes one event logger backend, whether it is disabled, and its name filters for events and
 * properties.
 */
package net.solbeno.config.api

interface EventLoggerConfig {
    interface FilterConfig {
        val action: String
        val names: List<String>
    }

    val backend: String
    val disabled: Boolean
    val eventFilter: FilterConfig
    val propertyFilter: FilterConfig
}
