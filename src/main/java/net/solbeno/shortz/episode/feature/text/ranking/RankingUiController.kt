/*
 * Connects a ranking widget inside a RecyclerView row to a host-supplied Contract. bind
 * subscribes, on the main scheduler, to the contract's ranking state and to the widget's actions.
 * Each new state is pushed to the widget at once. After a short delay the list then scrolls to the
 * bottom, or for a disliked state scrolls down by a bounded amount. Each action goes to the
 * contract first, and Share also calls the contract's share. clear drops both subscriptions, and
 * bind clears before it resubscribes, so repeated binds do not stack subscriptions.
 */
package net.solbeno.shortz.episode.feature.text.ranking

import android.content.res.Resources
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.min
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.text.ktx.smoothScrollToBottom
import net.solbeno.shortz.ranking.model.RankingAction
import net.solbeno.shortz.ranking.model.RankingState
import net.solbeno.shortz.ranking.ui.RankingView

internal class RankingUiController(
    private val itemView: View,
    private val rankingView: RankingView,
    private val contract: Contract,
) {

    // Resolved from the view's context first, then from the application context
    private val schedulers: RxSchedulers = rankingView.context.let { context ->
        requireNotNull(
            sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(RxSchedulers::class.java) }
                .firstOrNull()
        ) { "No such component " + RxSchedulers::class }
    }
    private val disposable: CompositeDisposable = CompositeDisposable()

    private val resources: Resources get() = contract.recyclerView.resources

    fun bind() {
        disposable.clear()
        observeState().addTo(disposable)
        observeActions().addTo(disposable)
        rankingView.setRateUsLayoutEnabled(contract.shouldAllowToRateApp())
    }

    fun clear() {
        disposable.clear()
    }

    private fun observeState(): Disposable {
        return contract.rankingState()
            .observeOn(schedulers.main())
            .doOnNext { rankingView.setState(it) }
            .delay(128L, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.main())
            .subscribe {
                if (it is RankingState.Disliked) {
                    transitionToDislikedState()
                } else {
                    contract.recyclerView.smoothScrollToBottom(includePadding = true)
                }
            }
    }

    private fun observeActions(): Disposable {
        return rankingView.actions
            .observeOn(schedulers.main())
            .subscribe {
                contract.applyRankingAction(it)
                applyRankingAction(it)
            }
    }

    private fun transitionToDislikedState() {
        // Posting defers the measurement to a later main-loop turn, so the item's y position and
        // height can reflect layout queued since the state change. For example, with a 40px corner
        // container and an item at y=600 that is 300px tall, the list scrolls by min(300, 640) =
        // 300px over 192 ms. A zero height falls back to the screen height.
        contract.recyclerView.post {
            val maxPositionY = resources.getDimensionPixelSize(R.dimen.round_corners_container_height) +
                    itemView.y.toInt()
            val height = itemView.height.takeIf { it != 0 } ?: contract.recyclerView.resources.displayMetrics.heightPixels
            contract.recyclerView.smoothScrollBy(0, min(height, maxPositionY), LinearInterpolator(), 192)
        }
    }

    private fun applyRankingAction(rankingAction: RankingAction) {
        if (rankingAction is RankingAction.Share) {
            contract.share()
        }
    }

    interface Contract {

        fun share()

        fun rankingState(): Flowable<RankingState>

        fun applyRankingAction(action: RankingAction)

        fun shouldAllowToRateApp(): Boolean

        val recyclerView: RecyclerView
    }

    companion object
}
