/*
 * Lists the inputs that update controller state. Every command except Setup has a matching apply
 * method in the states mapper, and Reset there also needs an idle state.
 */
package net.solbeno.shortz.episode.feature.controller.model

import net.solbeno.models.service.episode.MuteStatus

sealed class ConsumptionControllerCommand {
    class Setup(val state: ConsumptionControllerState) : ConsumptionControllerCommand()
    class SetReadingProgress(val shownMessages: Int, val totalMessages: Int) : ConsumptionControllerCommand()
    class SetListeningProgress(val timepoint: Long, val duration: Long) : ConsumptionControllerCommand()
    class SetMuteStatus(val status: MuteStatus) : ConsumptionControllerCommand()
    class SetPlaying(val playing: Boolean) : ConsumptionControllerCommand()
    /**
     * Must equal one of the state's speed options for the mapper to find its index.
     */
    class SetSpeed(val speed: Float) : ConsumptionControllerCommand()
    object FinishEpisode : ConsumptionControllerCommand()
    object Reset : ConsumptionControllerCommand()
}
