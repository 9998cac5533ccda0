/*
 * Lists the user intents the consumption controller can emit. Most are argument-free singletons,
 * while speed, seek target and mode switch carry a value.
 */
package net.solbeno.shortz.episode.feature.controller.model

import net.solbeno.models.service.episode.ConsumptionMode

sealed class ConsumptionControllerAction {
    object Reset : ConsumptionControllerAction()
    object Restart : ConsumptionControllerAction()
    object Share : ConsumptionControllerAction()
    object PlayOrPause : ConsumptionControllerAction()
    object SeekForward : ConsumptionControllerAction()
    object SeekBack : ConsumptionControllerAction()
    object ToggleMute : ConsumptionControllerAction()
    object Next : ConsumptionControllerAction()
    data class SetSpeed(val speed: Float) : ConsumptionControllerAction()
    /**
     * The seek target is a percentage of progress, not a time.
     */
    data class SeekTo(val newPercentage: Int) : ConsumptionControllerAction()
    object RequestNextEpisode : ConsumptionControllerAction()
    object RequestMoreStories : ConsumptionControllerAction()
    data class SwitchConsumptionMode(val newMode: ConsumptionMode) : ConsumptionControllerAction()
}
