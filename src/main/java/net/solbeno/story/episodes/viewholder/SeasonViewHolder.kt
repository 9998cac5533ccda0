/*
 * Binds a season divider row by showing the wrapped Season's title.
 */
package net.solbeno.story.episodes.viewholder

import android.view.View
import net.solbeno.story.R
import net.solbeno.story.databinding.SeasonViewHolderBinding
import net.solbeno.story.episodes.model.EpisodeListItem
import net.solbeno.ui.core.viewholder.BindableViewHolder

class SeasonViewHolder(
    itemView: View
) : BindableViewHolder<EpisodeListItem>(itemView) {

    private val binding: SeasonViewHolderBinding = SeasonViewHolderBinding.bind(itemView)

    override fun bind(item: EpisodeListItem) {
        // This bare cast smart-casts item for the next line and throws ClassCastException for any
        // non-season row.
        item as EpisodeListItem.SeasonItem
        binding.seasonHeader.text = item.data.title
    }

    companion object {
        val LAYOUT = R.layout.season_view_holder
    }
}
