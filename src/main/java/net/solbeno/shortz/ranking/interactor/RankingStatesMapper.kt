/*
 * Maps a user's ranking action to the ranking state it should produce, with null meaning no new
 * state.
 */
package net.solbeno.shortz.ranking.interactor

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.shortz.ranking.model.RankingAction
import net.solbeno.shortz.ranking.model.RankingState

@Reusable
class RankingStatesMapper @Inject constructor() {

    /**
     * ChangeResponse resets to Idle, and SpecifyDislikeReason carries its reason into the new
     * state; any other action gives null.
     */
    fun resolveNewState(action: RankingAction): RankingState? =
        when (action) {
            is RankingAction.ChangeResponse -> RankingState.Idle
            is RankingAction.Like -> RankingState.Liked
            is RankingAction.Dislike -> RankingState.Disliked
            is RankingAction.SpecifyDislikeReason -> RankingState.DislikedWithReason(action.reason)
            else -> null
        }
}
