/*
 * The closed set of gestures a ranking view can emit; only the dislike-reason action carries data,
 * a free-form reason string.
 */
package net.solbeno.shortz.ranking.model

sealed class RankingAction {
    object Like : RankingAction()
    object Dislike : RankingAction()
    class SpecifyDislikeReason(val reason: String) : RankingAction()
    object ChangeResponse : RankingAction()
    object Share : RankingAction()
    object Rate : RankingAction()
}
