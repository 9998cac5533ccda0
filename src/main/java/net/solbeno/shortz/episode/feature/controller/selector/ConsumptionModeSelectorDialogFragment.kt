/*
 * Shows a consumption mode picker in the shared selector bottom sheet. It reads the current mode
 * options once from the view model, labels each mode with its localized name, and turns a tapped
 * mode into a switch action for the view model.
 */
package net.solbeno.shortz.episode.feature.controller.selector

import android.os.Bundle
import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState

class ConsumptionModeSelectorDialogFragment : SelectorDialogFragment<ConsumptionMode>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so schedulers and vmFactory are already set when
        // the base class's lifecycle code later uses them.
        episodeComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun resolveTitle(): Single<String> = Single.just("")

    override fun resolveDisplayValue(value: ConsumptionMode): String {
        return value.selectorDisplayValue(resources)
    }

    override fun resolveAction(selectorItem: SelectorItem<ConsumptionMode>): ConsumptionControllerAction.SwitchConsumptionMode {
        // The base class submits this action to the shared view model and then dismisses the
        // dialog.
        return ConsumptionControllerAction.SwitchConsumptionMode(selectorItem.item)
    }

    override fun resolveSelectorState(): Single<ConsumptionControllerState.SelectorState<ConsumptionMode>> {
        // firstOrError takes only the current state, so later emissions do not refresh an open
        // dialog, and an empty completion becomes an error.
        return viewModel.consumptionModeState().firstOrError()
    }

}
