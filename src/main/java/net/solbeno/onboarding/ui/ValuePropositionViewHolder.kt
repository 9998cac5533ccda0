/*
 * Binds one ValueProposition into a RecyclerView row: the image, title and description views are
 * looked up once when the holder is built. bind then only sets their content, so a recycled holder
 * simply gets overwritten with the next item. LAYOUT names the layout that the container view is
 * expected to come from.
 */
package net.solbeno.onboarding.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import net.solbeno.onboarding.R
import net.solbeno.onboarding.model.ValueProposition
import net.solbeno.ui.core.viewholder.BindableViewHolder

class ValuePropositionViewHolder(
    override val containerView: View
) : BindableViewHolder<ValueProposition>(containerView),
    LayoutContainer {

    /**
     * All three ids must exist in the container view passed in, because the lookups run in the
     * constructor.
     */
    private val pvpImage: ImageView = containerView.findViewById(R.id.pvpImage)
    private val pvpTitle: TextView = containerView.findViewById(R.id.pvpTitle)
    private val pvpDescription: TextView = containerView.findViewById(R.id.pvpDescription)

    override fun bind(item: ValueProposition) {
        pvpImage.setImageResource(item.imageRes)
        pvpTitle.setText(item.title)
        pvpDescription.setText(item.description)
    }

    companion object {
        /**
         * This layout must contain pvpImage, pvpTitle and pvpDescription for the lookups above to
         * find them.
         */
        val LAYOUT = R.layout.onboarding_value_proposition
    }
}
