/*
 * Holds an immutable snapshot of episode playback controls: appearance flags, progress values that
 * may be null, and selectors for speeds and consumption modes, each pairing its options with a
 * chosen index.
 */
package net.solbeno.shortz.episode.feature.controller.model

import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.episode.MuteStatus

data class ConsumptionControllerState(
    val appearance: Appearance,
    val progress: Progress,
    val speeds: SelectorState<Float>,
    val consumptionModes: SelectorState<ConsumptionMode>,
) {
    data class Appearance(
        val isPlaying: Boolean,
        val isRestartEnabled: Boolean,
        val isNextEnabled: Boolean,
        val nextEpisodeId: String,
        val isSeekBackEnabled: Boolean,
        val isSeekForwardEnabled: Boolean,
        val useEpisodeEndStyle: Boolean,
        val muteStatus: MuteStatus,
    )

    data class Progress(
        val percentage: Int?,
        val timepoint: Long?,
        val duration: Long?,
        val isMutable: Boolean,
    )

    data class SelectorState<out T>(
        val options: List<T>,
        val selectedIndex: Int,
    ) {

        /**
         * Read on each access; an index outside options, or any index on an empty list, throws;
         * options [1.0, 1.5] with index 1 gives 1.5.
         */
        val selectedItem: T get() = options[selectedIndex]
    }
}
