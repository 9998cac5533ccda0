/*
 * Picker state: Loading until the interests arrive, then Ready with the current picks and whether
 * the user may continue.
 */
package net.solbeno.shortz.profile.features.interest.model

import net.solbeno.models.service.story.Interest

sealed class InterestsPickerState {
    object Loading : InterestsPickerState()
    data class Ready(
        val pickedInterests: Collection<Interest>,
        val canContinue: Boolean
    ) : InterestsPickerState()
}
