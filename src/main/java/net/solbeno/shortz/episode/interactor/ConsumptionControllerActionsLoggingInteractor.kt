/*
 * Watches controller actions and logs speed changes, pairing each SetSpeed action with a
 * controller state snapshot. Every other action maps to an empty Maybe and is dropped. The
 * returned Completable emits nothing and ends only when the action stream completes or fails.
 */
package net.solbeno.shortz.episode.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState
import net.solbeno.shortz.episode.logger.ConsumptionControllerActionsLogger
import javax.inject.Inject

@Reusable
class ConsumptionControllerActionsLoggingInteractor @Inject constructor(
    private val logger: ConsumptionControllerActionsLogger
) {

    fun observeActionsForLogging(
        actions: Flowable<ConsumptionControllerAction>,
        state: Flowable<ConsumptionControllerState>
    ): Completable {
        return actions.flatMapMaybe { action ->
            when (action) {
                is ConsumptionControllerAction.SetSpeed ->
                    state.firstElement().doOnSuccess {
                        // The snapshot is the first state the Flowable delivers after this
                        // action's subscription. The log gets that state's selected consumption
                        // mode and selected speed, together with the speed the action asks for.
                        logger.logSetSpeed(
                            it.consumptionModes.selectedItem,
                            it.speeds.selectedItem.toFloat(),
                            action.speed
                        )
                    }
                else -> Maybe.empty()
            }
        }.ignoreElements()
    }
}
