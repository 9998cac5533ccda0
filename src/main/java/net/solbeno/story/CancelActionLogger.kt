/*
 * Logging block that records the consumption action sheet's Cancel action on the given event
 * logger.
 */
package net.solbeno.story

import net.solbeno.event.schema.EventLoggerDsl
import net.solbeno.types.EventPropertyAction

internal object CancelActionLogger : (EventLoggerDsl) -> Unit by { log ->
    log.action(EventPropertyAction.ConsumptionActionSheet.Cancel)
}
