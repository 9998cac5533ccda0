/*
 * Each state view reports its RankingState class, and applyState defaults to doing nothing.
 */
package net.solbeno.shortz.ranking.ui.state

import net.solbeno.shortz.ranking.model.RankingState

internal interface RankingStateView {
    fun getRankingStateClass(): Class<out RankingState>
    fun applyState(state: RankingState) {}
}
