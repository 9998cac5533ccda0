/*
 * Shows the liked state in a vertical layout. It has a share button whose visibility is toggled
 * from outside, a rate-us block that alternates with a thanks label, and click callbacks for
 * rating, sharing and changing the response. The rate-us description is built once, at
 * construction.
 */
package net.solbeno.shortz.ranking.ui.state

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import net.solbeno.shortz.ranking.R
import net.solbeno.shortz.ranking.databinding.RankingStateLikedBinding
import net.solbeno.shortz.ranking.model.RankingState
import net.solbeno.ui.ktx.visible

internal class RankingLikedStateView(context: Context) :
    LinearLayout(context),
    RankingStateView {

    private val binding = RankingStateLikedBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this
    )

    /**
     * The binding property initializer runs before this block, so setupDescription can use it. If
     * binding were declared below init, it would still be null here.
     */
    init {
        orientation = VERTICAL
        setupDescription()
    }

    override fun getRankingStateClass() = RankingState.Liked::class.java

    fun setShareButtonVisible(visible: Boolean) {
        binding.share.isVisible = visible
    }

    fun isShareButtonVisible(): Boolean {
        return binding.share.isVisible
    }

    /**
     * Rate-us and thanks are mutually exclusive, so enabling one hides the other.
     */
    fun setRateUsLayoutEnabled(enabled: Boolean) {
        binding.rateUs.visible(enabled)
        binding.thanksLabel.visible(!enabled)
    }

    fun setOnRateListener(listener: () -> Unit) {
        binding.rateUsButton.setOnClickListener { listener() }
    }

    fun setOnShareListener(listener: () -> Unit) {
        binding.share.setOnClickListener { listener() }
    }

    fun setOnChangeResponseListener(listener: () -> Unit) {
        binding.changeResponse.setOnClickListener { listener() }
    }

    private fun setupDescription() {
        val rateUsDescriptionStart =
            context.getString(R.string.ranking_rate_us_description_start)
        val rateUsDescriptionEnd =
            context.getString(R.string.ranking_rate_us_description_end)
        val description = SpannableString("$rateUsDescriptionStart $rateUsDescriptionEnd")
        // This bolds from the first occurrence of the end text to the end of the string. For
        // example, "Like it?" and "Rate us" give "Like it? Rate us", which is bold over indices 9
        // to 16.
        description.setSpan(
            StyleSpan(Typeface.BOLD),
            description.indexOf(rateUsDescriptionEnd),
            description.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.rateUsDescription.text = description
    }
}
