/*
 * Connects the ranking controller's contract to a TextEpisodeViewModel: ranking state, ranking
 * actions and the rate-app check go straight to the view model. The list view and the share
 * callback come from the constructor.
 */
package net.solbeno.shortz.episode.feature.text.message

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.shortz.episode.feature.text.ranking.RankingUiController
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeViewModel
import net.solbeno.shortz.ranking.model.RankingAction
import net.solbeno.shortz.ranking.model.RankingState

class ViewModelBasedRankingUiContract(
    override val recyclerView: RecyclerView,
    private val viewModel: TextEpisodeViewModel,
    private val shareListener: (() -> Unit)? = null
) : RankingUiController.Contract {

    override fun rankingState(): Flowable<RankingState> = viewModel.rankingState()

    override fun applyRankingAction(action: RankingAction) = viewModel.applyRankingAction(action)

    override fun shouldAllowToRateApp() = viewModel.shouldAllowToRateApp()

    override fun share() {
        // When no shareListener is given, it stays null and share does nothing.
        shareListener?.invoke()
    }
}
