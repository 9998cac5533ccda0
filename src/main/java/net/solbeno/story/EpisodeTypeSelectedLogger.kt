/*
 * Logs which consumption action sheet choice matches the selected episode type.
 */
package net.solbeno.story

import net.solbeno.episodeprogress.api.model.ProgressType
import net.solbeno.event.schema.EventLoggerDsl
import net.solbeno.types.EventPropertyAction

internal class EpisodeTypeSelectedLogger(private val episodeType: ProgressType) :
    (EventLoggerDsl) -> Unit by { log ->
        log.action(
            if (episodeType == ProgressType.TEXT) {
                // TEXT episodes are logged as Read.
                EventPropertyAction.ConsumptionActionSheet.Read
            } else {
                // Every ProgressType other than TEXT is logged as Listen.
                EventPropertyAction.ConsumptionActionSheet.Listen
            }
        )
    }
