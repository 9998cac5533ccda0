/*
 * Shows the idle state in a two-column grid holding a prompt and dislike and like buttons. It
 * exposes the prompt text and a click callback for each button.
 */
package net.solbeno.shortz.ranking.ui.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import androidx.core.view.updateLayoutParams
import net.solbeno.shortz.ranking.databinding.RankingStateIdleBinding
import net.solbeno.shortz.ranking.model.RankingState

internal class RankingIdleStateView(context: Context) :
    GridLayout(context),
    RankingStateView {

    private val binding: RankingStateIdleBinding

    init {
        columnCount = 2
        // Inflation happens after columnCount is set, and the column specs below can only be
        // applied once the children exist.
        binding = RankingStateIdleBinding.inflate(LayoutInflater.from(context), this)

        // Equal weights split spare width evenly between the columns. Aligning dislike to the end
        // of column 0 and like to the start of column 1 keeps the two buttons next to each other
        // at the centre line.
        binding.dislike.setColumnSpec(spec(0, END, 1f))
        binding.like.setColumnSpec(spec(1, START, 1f))
    }

    override fun getRankingStateClass() = RankingState.Idle::class.java

    fun setPromptText(text: CharSequence) {
        binding.prompt.text = text
    }

    fun getPromptText(): CharSequence {
        return binding.prompt.text ?: ""
    }

    fun setOnLikeListener(listener: () -> Unit) {
        binding.like.setOnClickListener { listener() }
    }

    fun setOnDislikeListener(listener: () -> Unit) {
        binding.dislike.setOnClickListener { listener() }
    }

    private fun View.setColumnSpec(columnSpec: Spec) {
        updateLayoutParams<LayoutParams> { this.columnSpec = columnSpec }
    }
}
