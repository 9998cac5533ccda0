/*
 * Splits one stream of full controller states into separate streams for appearance, progress,
 * speeds and consumption modes. Each public method names one field and hands it to subState, which
 * maps to that field, drops consecutive equal values and delivers on the main scheduler. A
 * subscriber to one part therefore sees no item when only another part changes.
 */
package net.solbeno.shortz.episode.feature.controller.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.core.api.RxSchedulers
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState

@Reusable
class ConsumptionControllerStatesSplittingInteractor @Inject constructor(
    private val schedulers: RxSchedulers
) {
    fun appearance(state: Flowable<ConsumptionControllerState>): Flowable<ConsumptionControllerState.Appearance> {
        return subState(state) {
            it.appearance
        }
    }

    fun progress(state: Flowable<ConsumptionControllerState>): Flowable<ConsumptionControllerState.Progress> {
        return subState(state) {
            it.progress
        }
    }

    fun speed(state: Flowable<ConsumptionControllerState>): Flowable<ConsumptionControllerState.SelectorState<Float>> {
        return subState(state) {
            it.speeds
        }
    }

    fun consumptionMode(state: Flowable<ConsumptionControllerState>): Flowable<ConsumptionControllerState.SelectorState<ConsumptionMode>> {
        return subState(state) {
            it.consumptionModes
        }
    }

    /**
     * SubStateType is bounded by Any because RxJava does not allow null items.
     */
    private fun <SubStateType : Any> subState(
        fullState: Flowable<ConsumptionControllerState>,
        function: (ConsumptionControllerState) -> SubStateType
    ): Flowable<SubStateType> {
        // distinctUntilChanged compares by equals. observeOn comes last, so the mapping and
        // comparison run on the upstream thread and only delivery moves to main.
        return fullState.map { function(it) }
            .distinctUntilChanged()
            .observeOn(schedulers.main())
    }
}
