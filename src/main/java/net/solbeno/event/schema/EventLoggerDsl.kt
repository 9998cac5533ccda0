/*
 * Event property builder for the logging DSL that also gathers user properties across calls.
 */
package net.solbeno.event.schema

class EventLoggerDsl : EventProperties() {

    var userProperties: UserProperties? = null

    @UserPropertyDsl
    fun userProperties(
        with: UserProperties = UserProperties.of(),
        block: UserProperties.() -> Unit
    ) {
        // On repeated calls, with is merged into the existing object, so earlier values are kept
        // and not replaced.
        val properties = userProperties ?: with
        userProperties?.addAll(with)
        block(properties)
        userProperties = properties
    }
}
