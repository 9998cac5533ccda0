/*
 * Renders one selector row from a SelectorItem: the check mark is visible only when the item is
 * selected, and the title shows its display name.
 */
package net.solbeno.shortz.episode.feature.controller.selector

import android.view.View
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.ItemConsumptionControllerSelectorBinding
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.visible

class SelectorItemViewHolder<T>(view: View) : BindableViewHolder<SelectorItem<T>>(view) {

    private val binding = ItemConsumptionControllerSelectorBinding.bind(view)

    /**
     * Reset on each bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentItem: SelectorItem<T>

    companion object {
        val LAYOUT = R.layout.item_consumption_controller_selector
    }

    override fun bind(item: SelectorItem<T>) {
        contentItem = item
        with(binding) {
            itemCheck.visible(item.selected)
            itemTitle.text = item.displayName
        }
    }
}
