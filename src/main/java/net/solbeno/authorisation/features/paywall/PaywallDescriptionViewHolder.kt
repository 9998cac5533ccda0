/*
 * Shows a plain string as a paywall description row, writing it into the description TextView each
 * time bind is called; LAYOUT names the row layout this holder reads from.
 */
package net.solbeno.authorisation.features.paywall

import android.view.View
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import net.solbeno.authorisation.R
import net.solbeno.ui.core.viewholder.BindableViewHolder

internal class PaywallDescriptionViewHolder(override val containerView: View) :
    BindableViewHolder<String>(containerView), LayoutContainer {

    override fun bind(item: String) {
        containerView.findViewById<TextView>(R.id.description).text = item
    }

    companion object {
        val LAYOUT = R.layout.item_paywall_description
    }
}
