/*
 * Logs a CHANGE_SPEED event with the old and new speeds and a consume method derived from the
 * consumption mode.
 */
package net.solbeno.shortz.episode.logger

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.types.ConsumeMethod
import net.solbeno.zeppa.event.core.EventLogger

@Reusable
class ConsumptionControllerActionsLogger @Inject constructor(
    private val logger: EventLogger
) {

    /**
     * Logs an event every time the user changes the consumption speed.
     * @param consumptionMode is used to determine the consuming method
     */
    fun logSetSpeed(
        consumptionMode: ConsumptionMode,
        oldSpeed: Float,
        newSpeed: Float
    ) {
        // Equal speeds log nothing, so picking the current speed again produces no event.
        if (oldSpeed == newSpeed) {
            return
        }
        logger.log(Event.CHANGE_SPEED) {
            // Both CHAT and SCROLL count as reading and AUDIO as listening, so the event cannot
            // tell the two reading modes apart.
            consumingMethod(
                when (consumptionMode) {
                    ConsumptionMode.CHAT -> ConsumeMethod.READ
                    ConsumptionMode.SCROLL -> ConsumeMethod.READ
                    ConsumptionMode.AUDIO -> ConsumeMethod.LISTEN
                }
            )
            fromSpeed(oldSpeed)
            toSpeed(newSpeed)
        }
    }
}
