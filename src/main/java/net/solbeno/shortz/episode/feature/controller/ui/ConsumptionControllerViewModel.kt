package net.solbeno.shortz.episode.feature.controller.ui

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.core.ktx.BufferingWhileNotConsumedRelay
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.shortz.episode.feature.controller.interactor.ConsumptionControllerCommandsInteractor
import net.solbeno.shortz.episode.feature.controller.interactor.ConsumptionControllerStatesSplittingInteractor
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState
import net.solbeno.shortz.episode.interactor.ConsumptionControllerActionsLoggingInteractor
import timber.log.Timber

/**
 * View model holding state of consumption controller UI. Actions submitted through [submitAction]
 * can be observed with [actions], and the state is driven by [ConsumptionControllerCommand]s
 * submitted to [submitCommand].
 */
class ConsumptionControllerViewModel @Inject constructor(
    private val controllerCommandsInteractor: ConsumptionControllerCommandsInteractor,
    private val statesSplittingInteractor: ConsumptionControllerStatesSplittingInteractor,
    private val actionsLoggingInteractor: ConsumptionControllerActionsLoggingInteractor
) : ViewModel() {

    /**
     * Idle state is kept apart from the live state and handed to the command interactor along with
     * it.
     */
    private val idleStateRelay =
        BehaviorRelay.create<ConsumptionControllerState>().toSerializedBuffered()
    private val stateRelay =
        BehaviorRelay.create<ConsumptionControllerState>().toSerializedBuffered()
    /**
     * Actions are published without replay, so observers only see actions submitted after they
     * subscribe.
     */
    private val actionsRelay = PublishRelay.create<ConsumptionControllerAction>().toSerializedBuffered()
    // Keeps commands submitted before [setup] is subscribed
    private val commandsRelay = BufferingWhileNotConsumedRelay<ConsumptionControllerCommand>()

    /**
     * Observe the appearance part of the controller state.
     */
    fun appearanceState() = statesSplittingInteractor.appearance(stateRelay.asFlowable())
    /**
     * Observe the progress part of the controller state.
     */
    fun progressState() = statesSplittingInteractor.progress(stateRelay.asFlowable())
    /**
     * Observe the speed selector state. Used by
     * [net.solbeno.shortz.episode.feature.controller.selector.SpeedSelectorDialogFragment]
     * to populate positions and initial state of selector.
     *
     * Listen to available positions and initially currently selected position.
     */
    fun speedState() = statesSplittingInteractor.speed(stateRelay.asFlowable())
    /**
     * Observe the consumption mode selector state.
     *
     * Listen to available positions and initially currently selected position.
     */
    fun consumptionModeState() = statesSplittingInteractor.consumptionMode(stateRelay.asFlowable())
    /**
     * Observe actions submitted through [submitAction].
     */
    fun actions(): Flowable<ConsumptionControllerAction> = actionsRelay.asFlowable()

    /**
     * Use this to submit actions coming from various sources. The submitted actions can be
     * observed through [actions].
     */
    fun submitAction(action: ConsumptionControllerAction) {
        Timber.d("Submitted action: $action")
        actionsRelay.onNext(action)
    }

    /**
     * Use this to submit commands that drive the state of consumption controller. They are
     * handled once [setup] is subscribed.
     */
    fun submitCommand(command: ConsumptionControllerCommand) {
        // Buffered until setup is subscribed, so commands sent early are not lost.
        commandsRelay.onNext(command)
    }

    /**
     * Handles submitted commands, logs actions and forwards mute status changes to
     * [submitMuteStatus]. It's necessary to call this (and subscribe).
     *
     * Mind that without subscribing this call there won't be any state updates coming from
     * submitted commands.
     */
    fun setup(submitMuteStatus: (MuteStatus) -> Unit): Completable {
        // All three streams run only while the returned Completable is subscribed; disposing it
        // stops state updates and mute forwarding.
        return actionsLoggingInteractor.observeActionsForLogging(actions(), stateRelay.asFlowable())
            .mergeWith(
                commandsRelay.asFlowable().doOnNext { Timber.d("Submitted command: $it") }
                    .concatMapCompletable { command ->
                        controllerCommandsInteractor.handleCommand(stateRelay, idleStateRelay, command)
                    }
            )
            .mergeWith(
                stateRelay.asFlowable().map { state -> state.appearance.muteStatus }
                    .distinctUntilChanged()
                    .doOnNext { muteStatus ->
                        submitMuteStatus(muteStatus)
                    }.ignoreElements()
            )
    }
}
