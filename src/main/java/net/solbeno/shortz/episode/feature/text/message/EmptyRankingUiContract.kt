/*
 * Supplies a ranking contract that does nothing: it emits no ranking state, ignores ranking
 * actions and sharing, and never allows rating the app.
 */
package net.solbeno.shortz.episode.feature.text.message

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.shortz.episode.feature.text.ranking.RankingUiController
import net.solbeno.shortz.ranking.model.RankingAction
import net.solbeno.shortz.ranking.model.RankingState

class EmptyRankingUiContract : RankingUiController.Contract {
    /**
     * Reading this property always throws NotImplementedError, so code using this contract must
     * never touch the list view.
     */
    override val recyclerView: RecyclerView
        get() = throw NotImplementedError("Not supposed to be called with this contract")

    override fun rankingState(): Flowable<RankingState> = Flowable.empty()

    override fun applyRankingAction(action: RankingAction) = Unit

    override fun shouldAllowToRateApp() = false

    override fun share() = Unit
}
