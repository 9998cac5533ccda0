/*
 * Binds one paywall button item into a recycled row: HTML-formatted label, an optional second
 * line, a separator, a background chosen by style, a play icon for watch-ad buttons, and the tap
 * handler. Every bind looks its views up afresh through findViewById on the container view. The
 * onClick callback comes from the constructor and receives whichever item was bound.
 */
package net.solbeno.authorisation.features.paywall

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import net.solbeno.authorisation.R
import net.solbeno.authorisation.features.paywall.model.PaywallButton
import net.solbeno.authorisation.features.paywall.model.PaywallButtonStyle
import net.solbeno.authorisation.features.paywall.model.PaywallWatchAdButton
import net.solbeno.ui.core.html.StrikeThroughHtmlTagHandler
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.visible

internal class PaywallButtonViewHolder(
    override val containerView: View,
    private val onClick: (PaywallButton) -> Unit
) : BindableViewHolder<PaywallButton>(containerView), LayoutContainer {

    override fun bind(item: PaywallButton) {
        applyHtmlFormattedText(item.text, containerView.findViewById<TextView>(R.id.text))

        // The second line is filled and made visible only when textBelow is non-null; this branch
        // has no step that hides it.
        item.textBelow?.let {
            applyHtmlFormattedText(it, containerView.findViewById<TextView>(R.id.textBelow))
            containerView.findViewById<TextView>(R.id.textBelow).visible(true)
        }

        containerView.findViewById<View>(R.id.separator).visible(item.showSeparatorBelow)

        // Only FILLED and OUTLINED swap the background drawable; any other style leaves the
        // button's current background as it is.
        when (item.style) {
            PaywallButtonStyle.FILLED ->
                containerView.findViewById<LinearLayout>(R.id.button).let {
                    it.background = it.context.getDrawable(R.drawable.button_paywall_filled)
                }
            PaywallButtonStyle.OUTLINED ->
                containerView.findViewById<LinearLayout>(R.id.button).let {
                    it.background = it.context.getDrawable(R.drawable.button_paywall_outlined)
                }
            else -> {
                // No-op
            }
        }

        // Only PaywallWatchAdButton items set the icon; for other items the icon view is not
        // touched here.
        if (item is PaywallWatchAdButton) {
            containerView.findViewById<ImageView>(R.id.icon).let {
                it.setImageDrawable(it.context.getDrawable(R.drawable.ic_play_circle_outline_24))
            }
        }

        // The listener is replaced on each bind, so a tap always reports the item most recently
        // bound to this holder.
        containerView.findViewById<LinearLayout>(R.id.button).setOnClickListener {
            onClick(item)
        }
    }

    private fun applyHtmlFormattedText(string: String, view: TextView) {
        // API 24 and up use the flag-based overload; older versions use the legacy overload, where
        // StrikeThroughHtmlTagHandler receives the tags the old parser doesn't handle itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            @Suppress("DEPRECATION")
            view.text =
                Html.fromHtml(
                    string,
                    Html.FROM_HTML_MODE_COMPACT or Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
                )
        } else {
            @Suppress("DEPRECATION")
            view.text = Html.fromHtml(string, null, StrikeThroughHtmlTagHandler())
        }
    }

    companion object {
        val LAYOUT = R.layout.item_paywall_button
    }
}
