/*
 * Binds one episode row. It loads the image with a tiny thumbnail placeholder, sets the title, and
 * switches the progress bar, percentage label and completed mark by progress state. The click
 * listener is set once in init and reads the item stored by the latest bind, so a recycled holder
 * reports the episode it currently shows.
 */
package net.solbeno.story.episodes.viewholder

import android.view.View
import net.solbeno.media.api.ImageLoader
import net.solbeno.story.R
import net.solbeno.story.databinding.EpisodeViewHolderBinding
import net.solbeno.story.episodes.model.EpisodeItemProgress
import net.solbeno.story.episodes.model.EpisodeListItem
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.gone
import net.solbeno.ui.ktx.hide
import net.solbeno.ui.ktx.show
import net.solbeno.ui.ktx.visible

class EpisodeViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val episodeClickListener: (EpisodeListItem.EpisodeItem) -> Unit
) : BindableViewHolder<EpisodeListItem>(itemView) {

    /**
     * Null until the first bind, so clicks before then do nothing.
     */
    private var boundItem: EpisodeListItem.EpisodeItem? = null
    private val binding: EpisodeViewHolderBinding = EpisodeViewHolderBinding.bind(itemView)

    init {
        itemView.setOnClickListener {
            boundItem?.let { episodeClickListener(it) }
        }
    }

    override fun bind(item: EpisodeListItem) {
        (item as EpisodeListItem.EpisodeItem).also {
            boundItem = it
        }
        imageLoader.load(item.imageUrl).tinyThumb(item.imageMicrothumb).into(binding.image)

        binding.title.text = item.title

        // maps progress of episode to view visibility
        when (item.progress) {
            is EpisodeItemProgress.None -> {
                binding.progressIndicator.hide()
                binding.percentage.hide()
                binding.completedMark.gone()
            }
            is EpisodeItemProgress.Started -> {
                binding.progressIndicator.setProgress(item.progress.percentage)
                // For Started(40), the bar is set to 40 and the label reads "40%".
                binding.percentage.text = "${item.progress.percentage}%"

                binding.progressIndicator.show()
                binding.percentage.show()
                binding.completedMark.gone()
            }
            is EpisodeItemProgress.Completed -> {
                binding.progressIndicator.hide()
                binding.percentage.hide()
                binding.completedMark.show()
            }
        }

        // The lock mark depends only on isLocked, whatever progress branch ran above.
        binding.lockedMark.visible(item.isLocked)
    }

    companion object {
        val LAYOUT = R.layout.episode_view_holder
    }
}
