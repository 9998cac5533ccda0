/*
 * Shows the disliked-with-reason state. It is a vertical layout whose reason label is filled from
 * the state's reason and read back through getReason, plus a change-response control whose click
 * is forwarded to a callback.
 */
package net.solbeno.shortz.ranking.ui.state

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import net.solbeno.shortz.ranking.databinding.RankingStateDislikedWithReasonBinding
import net.solbeno.shortz.ranking.model.RankingState

internal class RankingDislikedWithReasonStateView(context: Context) :
    LinearLayout(context),
    RankingStateView {

    val binding = RankingStateDislikedWithReasonBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this
    )

    init {
        orientation = VERTICAL
    }

    override fun getRankingStateClass() = RankingState.DislikedWithReason::class.java

    /**
     * Only DislikedWithReason is accepted here. Any other state throws IllegalArgumentException
     * naming both classes, instead of being ignored as with the interface's default no-op.
     */
    override fun applyState(state: RankingState) {
        if (state is RankingState.DislikedWithReason) {
            setReason(state.reason)
        } else {
            throw IllegalArgumentException("Wrong state ${state.javaClass.simpleName} for ${RankingDislikedWithReasonStateView::class.java.simpleName}")
        }
    }

    /**
     * This can also be called directly, without a state object, and applyState sets the label
     * through it.
     */
    fun setReason(reason: CharSequence) {
        binding.reason.text = reason
    }

    fun getReason(): CharSequence {
        return binding.reason.text
    }

    fun setOnChangeResponseListener(listener: () -> Unit) {
        binding.changeResponse.setOnClickListener { listener() }
    }
}
