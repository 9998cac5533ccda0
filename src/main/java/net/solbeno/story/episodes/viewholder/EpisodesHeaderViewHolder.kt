/*
 * Binds the list header. It builds a summary line of episode and season counts from plural
 * resources and loads a cross-faded, center-cropped preview image. The click listener is
 * reassigned on each bind and fires with no item. bindToggle is kept apart from bind, so the
 * caller sets the arrow direction itself, for example when the list expands or collapses.
 */
package net.solbeno.story.episodes.viewholder

import android.view.View
import net.solbeno.media.api.ImageLoader
import net.solbeno.story.R
import net.solbeno.story.databinding.EpisodesHeaderViewHolderBinding
import net.solbeno.story.episodes.model.EpisodeListItem
import net.solbeno.ui.core.viewholder.BindableViewHolder

class EpisodesHeaderViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val episodeClickListener: () -> Unit,
) : BindableViewHolder<EpisodeListItem>(itemView) {

    private val binding: EpisodesHeaderViewHolderBinding =
        EpisodesHeaderViewHolderBinding.bind(itemView)

    override fun bind(item: EpisodeListItem) {
        (item as EpisodeListItem.Header).run {
            binding.episodePreviewText.text = buildText(this)

            imageLoader.load(this.imageUrl)
                .tinyThumb(this.imageMicrothumb)
                .withCrossFade()
                .centerCrop()
                .into(binding.episodePreviewImage)
        }

        itemView.setOnClickListener {
            episodeClickListener()
        }
    }

    fun bindToggle(isUp: Boolean) {
        binding.toggle.setImageResource(
            if (isUp) R.drawable.expandable_list_toggle_up else R.drawable.expandable_list_toggle_down
        )
    }

    private fun buildText(header: EpisodeListItem.Header): String {
        // The count is passed twice, once to pick the plural form and once as the format argument.
        val numEpisodes = itemView.resources.getQuantityString(
            R.plurals.episode_count, header.episodeCount, header.episodeCount
        )
        val numSeasons = itemView.resources.getQuantityString(
            R.plurals.season_count, header.seasonCount, header.seasonCount
        )
        return "$numEpisodes • $numSeasons"
    }

    companion object {
        val LAYOUT = R.layout.episodes_header_view_holder
    }
}
