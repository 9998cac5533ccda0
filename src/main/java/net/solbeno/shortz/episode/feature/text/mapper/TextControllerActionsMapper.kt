/*
 * Translates between the playback controller's float speeds and commands and the text screen's
 * AutoPlayState. Incoming speeds are resolved to an AutoPlaySpeed, which stateWithUpdatedSpeed
 * reuses, and the command builders read the speed back out of the state. Methods that may have
 * nothing to report return an RxJava Maybe that completes empty instead of emitting.
 */
package net.solbeno.shortz.episode.feature.text.mapper

import dagger.Reusable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.text.model.AutoPlaySpeed
import net.solbeno.shortz.episode.feature.text.model.AutoPlayState

@Reusable
class TextControllerActionsMapper @Inject constructor() {

    /**
     * Matches by exact Float equality, in enum declaration order. A value equal to no entry's
     * controllerSpeed, such as a slightly rounded float, falls back to MEDIUM.
     */
    fun autoPlaySpeed(controllerSpeed: Float): AutoPlaySpeed {
        return AutoPlaySpeed.values().firstOrNull { it.controllerSpeed == controllerSpeed }
            ?: AutoPlaySpeed.MEDIUM
    }

    fun setPlayingCommand(autoPlayState: AutoPlayState): ConsumptionControllerCommand.SetPlaying {
        val shouldPlay = autoPlayState is AutoPlayState.Playing
        return ConsumptionControllerCommand.SetPlaying(shouldPlay)
    }

    /**
     * Disabled reaches the else branch and emits nothing, so no speed command is produced while
     * auto-play is off.
     */
    fun setSpeedCommand(autoPlayState: AutoPlayState): Maybe<ConsumptionControllerCommand.SetSpeed> {
        return when (autoPlayState) {
            is AutoPlayState.Playing,
            is AutoPlayState.Paused -> {
                Maybe.just(ConsumptionControllerCommand.SetSpeed(autoPlayState.autoPlaySpeed.controllerSpeed))
            }
            else -> Maybe.empty()
        }
    }

    fun stateWithUpdatedSpeed(originalState: AutoPlayState, newSpeed: Float): Maybe<AutoPlayState> {
        val newAutoPlaySpeed = autoPlaySpeed(newSpeed)
        // Compares after normalizing, so an unknown float while already at MEDIUM yields empty
        // rather than a duplicate state. Otherwise the same state kind is rebuilt with the new
        // speed.
        return if (originalState.autoPlaySpeed == newAutoPlaySpeed) {
            Maybe.empty()
        } else {
            val newState = when (originalState) {
                is AutoPlayState.Playing -> AutoPlayState.Playing(newAutoPlaySpeed)
                is AutoPlayState.Paused -> AutoPlayState.Paused(newAutoPlaySpeed)
                is AutoPlayState.Disabled -> AutoPlayState.Disabled(newAutoPlaySpeed)
            }
            Maybe.just(newState)
        }
    }

    /**
     * Toggles between Playing and Paused and keeps the current speed; Disabled cannot be toggled
     * and yields empty.
     */
    fun swapState(originalState: AutoPlayState): Maybe<AutoPlayState> {
        return when(originalState) {
            is AutoPlayState.Playing -> {
                Maybe.just(AutoPlayState.Paused(originalState.autoPlaySpeed))
            }
            is AutoPlayState.Paused -> {
                Maybe.just(AutoPlayState.Playing(originalState.autoPlaySpeed))
            }
            is AutoPlayState.Disabled -> Maybe.empty()
        }
    }
}
