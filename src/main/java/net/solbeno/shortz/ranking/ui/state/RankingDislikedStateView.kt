/*
 * Shows the disliked state as a vertical, centred group of six reason labels and a change-response
 * control. It keeps the interface's no-op applyState, so it holds no state data.
 */
package net.solbeno.shortz.ranking.ui.state

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import net.solbeno.shortz.ranking.R
import net.solbeno.shortz.ranking.databinding.RankingStateDislikedBinding
import net.solbeno.shortz.ranking.model.RankingState

internal class RankingDislikedStateView(context: Context) :
    LinearLayout(context),
    RankingStateView {

    private val binding = RankingStateDislikedBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this
    )

    init {
        orientation = VERTICAL
        this.gravity = Gravity.CENTER
    }

    override fun getRankingStateClass() = RankingState.Disliked::class.java

    /**
     * One shared click listener serves all six reason views and passes on the clicked view's
     * current text, so a reason is identified by its label and not its id. The cast holds because
     * the listener is attached only to views looked up as TextView.
     */
    fun setOnSpecifyReasonListener(listener: (String) -> Unit) {
        val onClickListener = OnClickListener {
            listener((it as TextView).text.toString())
        }

        reasonViewsIds.forEach { viewId ->
            binding.root.findViewById<TextView>(viewId).setOnClickListener(onClickListener)
        }
    }

    fun setOnChangeResponseListener(listener: () -> Unit) {
        binding.changeResponse.setOnClickListener { listener() }
    }

    companion object {
        private val reasonViewsIds = listOf(
            R.id.reason1,
            R.id.reason2,
            R.id.reason3,
            R.id.reason4,
            R.id.reason5,
            R.id.reason6
        )
    }
}
