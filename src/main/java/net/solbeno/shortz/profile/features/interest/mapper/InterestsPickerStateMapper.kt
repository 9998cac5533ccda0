/*
 * Builds and updates the interest picker's state. It starts as Loading and becomes Ready from a
 * collection of picks. Each toggle rebuilds Ready, comparing the new picks with the initial ones,
 * so canContinue is the negation of hasSameContentAs against that initial collection.
 */
package net.solbeno.shortz.profile.features.interest.mapper

import dagger.Reusable
import java.util.LinkedList
import javax.inject.Inject
import net.solbeno.core.ktx.hasSameContentAs
import net.solbeno.models.service.story.Interest
import net.solbeno.shortz.profile.features.interest.model.InterestsPickerState

@Reusable
class InterestsPickerStateMapper @Inject constructor() {

    /**
     * Initial state for [InterestsPickerState]
     */
    fun initialState(): InterestsPickerState = InterestsPickerState.Loading

    /**
     * Uses the collection as both the initial and the current picks, so it is compared with
     * itself.
     */
    fun fromInitialCollection(interests: Collection<Interest>) =
        fromCollection(interests, interests)

    /**
     * Builds [InterestsPickerState] by [newInterests] and comparing it with initial state
     */
    fun fromCollection(
        initialInterests: Collection<Interest>,
        newInterests: Collection<Interest>
    ): InterestsPickerState {
        return InterestsPickerState.Ready(
            newInterests,
            !newInterests.hasSameContentAs(initialInterests)
        )
    }

    /**
     * Toggles [interest] presence in [oldState]'s [InterestsPickerState.Ready.pickedInterests] collection
     */
    fun toggle(
        initialInterests: Collection<Interest>,
        oldState: InterestsPickerState,
        interest: Interest
    ): InterestsPickerState {
        // Toggling while still Loading returns the same state unchanged.
        if (oldState !is InterestsPickerState.Ready) {
            return oldState
        }

        // Matching is by id only, so an interest with the same id but other differing fields still
        // counts as present and is removed.
        val isPresent = oldState.pickedInterests.any { it.id == interest.id }

        val newInterests = LinkedList<Interest>()
        oldState.pickedInterests.forEach {
            if (it.id != interest.id) {
                newInterests.add(it)
            }
        }

        // Example: with picks [thriller, comedy], toggling comedy gives [thriller], while toggling
        // horror gives [thriller, comedy, horror], with the new pick appended at the end.
        if (!isPresent) {
            newInterests.add(interest)
        }

        return fromCollection(initialInterests, newInterests)
    }
}
