/*
 * Turns each controller command into a next consumption-controller state and pushes it back into
 * the shared state processor. handleCommand reads the current state, picks a private helper by
 * command type, and the helper builds a Maybe of the next state through the mapper. On success,
 * handleCommand emits that result into the same processor; an empty Maybe emits nothing. The
 * separate idle-state processor is written only by Setup and read only by Reset. Nothing runs
 * until the returned Completable is subscribed.
 */
package net.solbeno.shortz.episode.feature.controller.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.models.service.StoryType
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.shortz.episode.feature.controller.mapper.ConsumptionControllerStatesMapper
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState

@Reusable
class ConsumptionControllerCommandsInteractor @Inject constructor(
    private val mapper: ConsumptionControllerStatesMapper
) {
    fun handleCommand(
        state: FlowableProcessorFacade<ConsumptionControllerState>,
        idleState: FlowableProcessorFacade<ConsumptionControllerState>,
        command: ConsumptionControllerCommand
    ): Completable {
        // Only the first element is read, so each command applies to the current state once; a
        // command sent before any state waits for one, and the commands after it wait in turn.
        val oldState = state.asFlowable().firstElement()
        // The when is used as an expression, so it must cover every command type, and a new
        // command needs a branch here. When a helper's filter rejects the state, the Maybe
        // completes empty, doOnSuccess is skipped, and the current state stays as it was.
        return when (command) {
            is ConsumptionControllerCommand.Setup -> applySetupCommand(idleState, command)
            is ConsumptionControllerCommand.SetReadingProgress -> applySetReadingProgressCommand(
                oldState,
                command
            )
            is ConsumptionControllerCommand.SetListeningProgress -> applySetListeningProgressCommand(
                oldState,
                command
            )
            is ConsumptionControllerCommand.SetMuteStatus -> applySetMuteStatusCommand(
                oldState,
                command
            )
            is ConsumptionControllerCommand.SetPlaying -> applySetPlayingCommand(oldState, command)
            is ConsumptionControllerCommand.SetSpeed -> applySetSpeedCommand(oldState, command)
            is ConsumptionControllerCommand.FinishEpisode -> applyFinishEpisodeCommand(
                state.asFlowable().firstElement()
            )
            is ConsumptionControllerCommand.Reset -> applyResetCommand(oldState, idleState)
        }.doOnSuccess { state.onNext(it) }.ignoreElement()
    }

    /**
     * Setup ignores the current state: its state becomes the new idle baseline that a later Reset
     * reads, and is returned so handleCommand also makes it the current state.
     */
    private fun applySetupCommand(
        idleState: FlowableProcessorFacade<ConsumptionControllerState>,
        setup: ConsumptionControllerCommand.Setup
    ): Maybe<ConsumptionControllerState> {
        // fromCallable delays the idle write until subscription rather than doing it when
        // handleCommand is called.
        return Maybe.fromCallable {
            idleState.onNext(setup.state)
            setup.state
        }
    }

    private fun applySetReadingProgressCommand(
        oldState: Maybe<ConsumptionControllerState>,
        progress: ConsumptionControllerCommand.SetReadingProgress
    ): Maybe<ConsumptionControllerState> {
        // Reading progress is only applied while a chat-type mode is selected
        return oldState.filter {
            // Example: with SCROLL selected, the mode maps to CHAT and the progress is applied;
            // with AUDIO selected, the Maybe is empty and nothing is emitted.
            it.consumptionModes.selectedItem.toStoryType() == StoryType.CHAT
        }.map {
            mapper.applySetReadingProgressCommand(it, progress)
        }
    }

    private fun applySetListeningProgressCommand(
        oldState: Maybe<ConsumptionControllerState>,
        progress: ConsumptionControllerCommand.SetListeningProgress
    ): Maybe<ConsumptionControllerState> {
        // Listening progress is only applied while the audio mode is selected
        return oldState.filter {
            // With CHAT or SCROLL selected, a listening-progress command is dropped without error.
            it.consumptionModes.selectedItem.toStoryType() == StoryType.AUDIO
        }.map {
            mapper.applySetListeningProgressCommand(it, progress)
        }
    }

    /**
     * Mute, playing and speed commands have no mode filter, so they are applied in every
     * consumption mode.
     */
    private fun applySetMuteStatusCommand(
        oldState: Maybe<ConsumptionControllerState>,
        status: ConsumptionControllerCommand.SetMuteStatus
    ): Maybe<ConsumptionControllerState> {
        return oldState.map {
            mapper.applySetMuteStatusCommand(it, status)
        }
    }

    private fun applySetPlayingCommand(
        oldState: Maybe<ConsumptionControllerState>,
        playing: ConsumptionControllerCommand.SetPlaying
    ): Maybe<ConsumptionControllerState> {
        return oldState.map {
            mapper.applySetPlayingCommand(it, playing)
        }
    }

    private fun applySetSpeedCommand(
        oldState: Maybe<ConsumptionControllerState>,
        speed: ConsumptionControllerCommand.SetSpeed
    ): Maybe<ConsumptionControllerState> {
        return oldState.map {
            mapper.applySetSpeedCommand(it, speed)
        }
    }

    /**
     * Finishing needs no payload from the command; the mapper derives the finished state from the
     * current one alone.
     */
    private fun applyFinishEpisodeCommand(
        oldState: Maybe<ConsumptionControllerState>
    ): Maybe<ConsumptionControllerState> {
        return oldState.map {
            mapper.applyFinishEpisodeCommand(it)
        }
    }

    private fun applyResetCommand(
        oldState: Maybe<ConsumptionControllerState>,
        idleState: FlowableProcessorFacade<ConsumptionControllerState>
    ): Maybe<ConsumptionControllerState> {
        // zip yields a value only after both the current state and the idle state give a first
        // element. The mapper combines the two into the reset state; if either side completes
        // empty, no state is emitted.
        return Maybe.zip(
            oldState,
            idleState.asFlowable().firstElement()
        ) { oldState, idleState ->
            mapper.applyResetCommand(oldState, idleState)
        }
    }

    // Both chat and scroll modes present the chat story type
    private fun ConsumptionMode.toStoryType(): StoryType {
        // The when is exhaustive over ConsumptionMode, so adding a mode requires choosing its
        // story type here.
        return when (this) {
            ConsumptionMode.CHAT -> StoryType.CHAT
            ConsumptionMode.SCROLL -> StoryType.CHAT
            ConsumptionMode.AUDIO -> StoryType.AUDIO
        }
    }
}
