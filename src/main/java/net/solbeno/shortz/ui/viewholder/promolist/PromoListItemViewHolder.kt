/*
 * Binds a promo view item into a list cell. The title and click state are set on every bind. The
 * thumbnail is loaded through the image loader only when the item's URL differs from the last URL
 * seen by this holder. A non-empty URL loads with a cross-fade and centre-crop. An empty one shows
 * an hourglass placeholder centred inside.
 */
package net.solbeno.shortz.ui.viewholder.promolist

import android.view.View
import android.widget.ImageView
import kotlinx.android.extensions.LayoutContainer
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.ui.model.R
import net.solbeno.shortz.ui.model.databinding.ItemModulePromoListItemBinding
import net.solbeno.shortz.ui.model.promo.PromoViewItem
import net.solbeno.ui.core.listener.OnItemClickListener
import net.solbeno.ui.core.viewholder.BaseItemViewHolder

class PromoListItemViewHolder(
    override val containerView: View,
    val imageLoader: ImageLoader,
    onItemClickListener: OnItemClickListener<PromoViewItem>
) : BaseItemViewHolder<PromoViewItem>(containerView, onItemClickListener), LayoutContainer {

    companion object {
        val LAYOUT: Int = R.layout.item_module_promo_list_item
    }

    private var lastImageUrl: String = ""

    private val binding = ItemModulePromoListItemBinding.bind(containerView)

    override fun bind(item: PromoViewItem) {
        super.bind(item)

        isClickEnabled = true
        binding.title.text = item.title

        // When the holder is rebound with the same URL, returning here leaves the current
        // thumbnail alone instead of starting a new request.
        if (item.imageUrl == lastImageUrl) {
            return
        }

        // The URL is recorded before the load starts, so a bind that follows at once with the same
        // URL is skipped.
        lastImageUrl = item.imageUrl
        if (item.imageUrl.isNotEmpty()) {
            imageLoader.load(item.imageUrl)
                .withCrossFade()
                .imageScaleType(ImageView.ScaleType.CENTER_CROP)
                .into(binding.thumb)
        } else {
            imageLoader.load("")
                .placeholder(R.drawable.ic_hourglass_48)
                .placeholderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .imageScaleType(ImageView.ScaleType.CENTER_CROP)
                .into(binding.thumb)
        }
    }
}
