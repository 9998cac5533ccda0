/*
 * Binds a tag string into a list row: bind stores it in contentItem and shows it in the row's text
 * view.
 */
package net.solbeno.shortz.ui.viewholder.tag

import android.view.View
import net.solbeno.shortz.ui.model.R
import net.solbeno.shortz.ui.model.databinding.ItemTagBinding
import net.solbeno.ui.core.viewholder.BindableViewHolder

class TagViewHolder(view: View) : BindableViewHolder<String>(view) {
    
    companion object {
        /**
         * Layout resource for the row, exposed so it can be inflated before this holder is built.
         */
        val LAYOUT = R.layout.item_tag
    }

    private val binding = ItemTagBinding.bind(view)

    lateinit var contentItem: String


    override fun bind(item: String) {
        contentItem = item
        binding.itemTagTextView.text = item
    }
}
