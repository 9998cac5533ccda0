/*
 * Adapts the generic selector dialog to playback speed: the items and initial selection come from
 * the first speed state the view model emits, the title comes from the first consumption mode
 * state, and a picked item becomes a SetSpeed action carrying its value.
 */
package net.solbeno.shortz.episode.feature.controller.selector

import android.os.Bundle
import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState

class SpeedSelectorDialogFragment : SelectorDialogFragment<Float>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // onCreate runs.
        episodeComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun resolveSelectorState(): Single<ConsumptionControllerState.SelectorState<Float>> {
        return viewModel.speedState().firstOrError()
    }

    override fun resolveTitle(): Single<String> {
        return viewModel.consumptionModeState()
            .firstOrError()
            .map { state ->
                val mode = state.selectedItem
                // CHAT and SCROLL share the autoplay title; only AUDIO gets its own.
                requireContext().getString(
                    when (mode) {
                        ConsumptionMode.CHAT -> R.string.selector_title_speed_autoplay
                        ConsumptionMode.SCROLL -> R.string.selector_title_speed_autoplay
                        ConsumptionMode.AUDIO -> R.string.selector_title_speed_audio
                    }
                )
            }
    }

    override fun resolveDisplayValue(value: Float): String {
        // Float.toString formats the number, so 1.5f gives "1.5" and 1f gives "1.0".
        return getString(
            R.string.selector_value_speed,
            value.toString()
        )
    }

    override fun resolveAction(
        selectorItem: SelectorItem<Float>
    ): ConsumptionControllerAction.SetSpeed {
        return ConsumptionControllerAction.SetSpeed(selectorItem.item)
    }
}
