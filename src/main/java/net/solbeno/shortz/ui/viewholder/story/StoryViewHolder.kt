/*
 * Binds a story view item into its cell. It loads the image with a tiny thumbnail and toggles the
 * audio badge, then fills the status badge, progress bar and text, info button and episode label
 * in turn. The bound item is exposed in the public contentItem, which must not be read before the
 * first bind. Info clicks pass the item and the holder's current adapter position to onInfoClick,
 * which does nothing by default.
 */
package net.solbeno.shortz.ui.viewholder.story

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.media.api.ImageLoader
import net.solbeno.models.service.StoryStatus
import net.solbeno.shortz.ui.model.R
import net.solbeno.shortz.ui.model.databinding.ItemStoryBinding
import net.solbeno.shortz.ui.model.story.StoryProgressViewItem
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.gone
import net.solbeno.ui.ktx.show
import net.solbeno.ui.ktx.visible

class StoryViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    private val onInfoClick: (StoryViewItem, Int) -> Unit = { _, _ -> }
) : BindableViewHolder<StoryViewItem>(view) {

    companion object {
        val LAYOUT: Int = R.layout.item_story
    }

    lateinit var contentItem: StoryViewItem
    private val binding = ItemStoryBinding.bind(view)
    private var disposable = CompositeDisposable()

    override fun bind(item: StoryViewItem) {
        // Clearing drops subscriptions from the previous bind but keeps the container usable for
        // this reused holder.
        disposable.clear()
        contentItem = item

        imageLoader.load(item.imageUrl)
            .placeholderScaleType(ImageView.ScaleType.CENTER)
            .imageScaleType(ImageView.ScaleType.CENTER_CROP)
            .tinyThumb(item.imageMicrothumb)
            .into(binding.thumb)

        binding.audioBadge.visible(item.showAudioBadge)

        bindStatus(item)
        bindProgress(item)
        bindInfoButton(item)
        bindEpisodeIdentifier(item)
    }

    private fun bindEpisodeIdentifier(item: StoryViewItem) {
        binding.episodeIdentifier.text = item.episodeIdentifier
        // A blank identifier hides the label, and so does one made only of whitespace.
        binding.episodeIdentifier.visible(!item.episodeIdentifier.isBlank())
    }

    private fun bindInfoButton(item: StoryViewItem) {
        binding.info.visible(item.showInfoIcon)
        binding.info.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time. It is -1
            // (NO_POSITION) if the holder is no longer attached to adapter data.
            onInfoClick(item, adapterPosition)
        }
    }

    private fun bindStatus(item: StoryViewItem) {
        // NONE hides the badge. The other statuses set the badge text and show it.
        when (item.status) {
            StoryStatus.NONE -> binding.status.gone()
            StoryStatus.NEW -> {
                binding.status.setText(R.string.badge_new)
                binding.status.show()
            }
            StoryStatus.COMING_SOON -> {
                binding.status.setText(R.string.badge_coming_soon)
                binding.status.show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindProgress(item: StoryViewItem) {
        val progressViewItem = item.progress
        // The bar and the text both hide when progress is null. Otherwise the subtype sets the
        // bar's max and progress: an audio duration of 300 with progress 150 fills half the bar.
        // The text shows the precomputed percentage.
        val showProgress = progressViewItem != null
        binding.progressBar.visible(showProgress)
        binding.progressText.visible(showProgress)
        progressViewItem?.run {
            if (this is StoryProgressViewItem.AudioStoryProgressViewItem) {
                binding.progressBar.max = this.audioDuration
                binding.progressBar.progress = this.audioProgress
                binding.progressText.text = "${this.percentage}%"
            } else if (this is StoryProgressViewItem.TextStoryProgressViewItem) {
                binding.progressBar.max = this.totalMessages
                binding.progressBar.progress = this.position
                binding.progressText.text = "${this.percentage}%"
            }
        }
    }
}
