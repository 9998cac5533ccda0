/*
 * Turns controller commands into new immutable states. Each method copies the old state and
 * replaces only the part the command touches. The mapper holds no state of its own, so calls can
 * come in any order. Progress has two forms: reading progress is counted in messages and can't be
 * seeked, while listening progress keeps absolute times and can be seeked. Reset starts from a
 * given idle state but keeps the user's mute and speed settings.
 */
package net.solbeno.shortz.episode.feature.controller.mapper

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.core.ktx.correctDivOrNull
import net.solbeno.core.ktx.toPercentage
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState

@Reusable
class ConsumptionControllerStatesMapper @Inject constructor() {

    fun applySetReadingProgressCommand(
        oldState: ConsumptionControllerState,
        command: ConsumptionControllerCommand.SetReadingProgress,
    ): ConsumptionControllerState {
        // Whenever the division yields null, the percentage stays null through the safe call.
        val fraction = command.shownMessages.correctDivOrNull(divisor = command.totalMessages)
        val percentage = fraction?.toPercentage()

        // Reading progress has no clock, so the absolute times are null and the bar is not seekable.
        return oldState.copy(progress = ConsumptionControllerState.Progress(
                percentage = percentage,
                timepoint = null,
                duration = null,
                isMutable = false))
    }

    fun applySetListeningProgressCommand(
        oldState: ConsumptionControllerState,
        command: ConsumptionControllerCommand.SetListeningProgress,
    ): ConsumptionControllerState {
        // The raw timepoint and duration are kept beside the percentage so the view can show clock
        // times; isMutable true marks this bar as seekable.
        val fraction = command.timepoint.correctDivOrNull(divisor = command.duration)
        val percentage: Int? = fraction?.toPercentage()

        val absTimeCurrent: Long = command.timepoint
        val absTimeTotal: Long? = command.duration

        return oldState.copy(progress = ConsumptionControllerState.Progress(
            percentage = percentage,
            timepoint = absTimeCurrent,
            duration = absTimeTotal,
            isMutable = true))
    }

    fun applySetMuteStatusCommand(
        oldState: ConsumptionControllerState,
        command: ConsumptionControllerCommand.SetMuteStatus,
    ): ConsumptionControllerState {
        // Only the mute status changes; progress and speeds keep their old values.
        return oldState.copy(appearance = oldState.appearance.copy(muteStatus = command.status))
    }

    fun applySetPlayingCommand(
        oldState: ConsumptionControllerState,
        command: ConsumptionControllerCommand.SetPlaying,
    ): ConsumptionControllerState {
        return oldState.copy(appearance = oldState.appearance.copy(isPlaying = command.playing))
    }

    fun applySetSpeedCommand(
        oldState: ConsumptionControllerState,
        command: ConsumptionControllerCommand.SetSpeed,
    ): ConsumptionControllerState {
        // The speed is matched by exact Float equality; if it is not among the options, indexOf
        // gives -1, and that value is stored as the selected index.
        val newSpeedIndex = oldState.speeds.options.indexOf(command.speed)
        return oldState.copy(speeds = oldState.speeds.copy(selectedIndex = newSpeedIndex))
    }

    fun applyFinishEpisodeCommand(oldState: ConsumptionControllerState): ConsumptionControllerState {
        // Only sets the end-of-episode style flag; progress, playing state and speeds are left as
        // they were.
        return oldState.copy(appearance = oldState.appearance.copy(useEpisodeEndStyle = true))
    }

    fun applyResetCommand(
        oldState: ConsumptionControllerState,
        idleState: ConsumptionControllerState,
    ): ConsumptionControllerState {
        // Everything comes from the idle state except the mute status and the whole speeds block
        // (options and selection), which carry over from the old state.
        return idleState.copy(
            appearance = idleState.appearance.copy(muteStatus = oldState.appearance.muteStatus),
            speeds = oldState.speeds)
    }
}
