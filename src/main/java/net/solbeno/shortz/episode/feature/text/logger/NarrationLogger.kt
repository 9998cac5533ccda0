/*
 * Turns mute status transitions into narration mode change events. Each logged event also
 * increments a user property that counts how often narration was enabled or disabled. The public
 * method picks the direction, and two private helpers build the event through the logger's builder
 * block.
 */
package net.solbeno.shortz.episode.feature.text.logger

import javax.inject.Inject
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.zeppa.event.core.EventLogger

/**
 * Logs narration mode changes.
 */
class NarrationLogger @Inject constructor(
    private val logger: EventLogger,
){

    fun logMuteStatusChange(
        from: MuteStatus,
        to: MuteStatus,
    ) {
        // Any other pair, such as an unchanged status or a transition involving UNAVAILABLE,
        // matches no branch and logs nothing.
        when {
            from == MuteStatus.MUTED && to == MuteStatus.PLAYING -> logNarrationEnabled()
            from == MuteStatus.PLAYING && to == MuteStatus.MUTED -> logNarrationDisabled()
        }
    }

    /**
     * * Narration -> Disabled to Enabled (from -> to)
     * * Increment User Property TimesEnabledNarration by 1
     */
    private fun logNarrationEnabled() {
        logger.log(Event.CHANGE_NARRATION_MODE) {
            from(value = "Disabled")
            to(value = "Enabled")
            userProperties {
                incrementTimesEnabledNarration(1)
            }
        }
    }

    /**
     * * Narration -> Enabled to Disabled (from -> to)
     * * Increment User Property TimesDisabledNarration by 1
     */
    private fun logNarrationDisabled() {
        logger.log(Event.CHANGE_NARRATION_MODE) {
            from(value = "Enabled")
            to(value = "Disabled")
            userProperties {
                incrementTimesDisabledNarration(1)
            }
        }
    }

    companion object
}
