/*
 * Builds event and user properties from lambda blocks and hands them to an EventLogger.
 */
package net.solbeno.event.schema

import net.solbeno.zeppa.event.core.EventLogger

inline fun EventLogger.log(
    event: Event,
    with: EventProperties = EventProperties.of(),
    block: EventLoggerDsl.() -> Unit = {}
) {
    val dsl = EventLoggerDsl().apply(block)

    // User properties set in the block go out through identifyUser before the event is logged.
    dsl.userProperties?.let(::identifyUser)

    // The DSL values are applied first and with is applied last.
    val fullEvent = event.with(dsl).with(with)
    log(fullEvent)
}

inline fun EventLogger.identifyUser(
    with: UserProperties = UserProperties.of(),
    block: UserProperties.() -> Unit
) {
    identifyUser(with.apply(block))
}

inline fun eventProperties(
    block: EventProperties.() -> Unit
): EventProperties{
    return EventProperties.of().apply(block)
}
