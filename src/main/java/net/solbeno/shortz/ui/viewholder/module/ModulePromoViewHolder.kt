/*
 * Binds a single promo module: a blurred background image, a foreground image placed by a matrix,
 * texts, and Read and Listen buttons shown according to the story's available types. Every click
 * reports the item with a request type. The description starts hidden and is faded in once it has
 * been laid out, and a one-shot layout listener cuts it to about four lines with an appended
 * "more" label.
 */
package net.solbeno.shortz.ui.viewholder.module

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import kotlin.math.max

import net.solbeno.media.api.ImageLoader
import net.solbeno.models.service.StoryType
import net.solbeno.shortz.ui.model.R
import net.solbeno.shortz.ui.model.databinding.ItemModulePromoItemBinding
import net.solbeno.shortz.ui.model.module.ModulePromoViewItem
import net.solbeno.shortz.ui.viewholder.promo.PromoItemForeImageMatrix
import net.solbeno.shortz.ui.viewholder.promo.PromoItemRequestType
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.replaceHtmlTagChars
import net.solbeno.ui.ktx.visible

class ModulePromoViewHolder(
    val view: View,
    private val imageLoader: ImageLoader,
    private val onItemClickListener: (ModulePromoViewItem, PromoItemRequestType) -> Unit
) : BindableViewHolder<ModulePromoViewItem>(view),
    IsModule {

    private val binding = ItemModulePromoItemBinding.bind(view)

    override fun bind(item: ModulePromoViewItem) {
        // The background gets the blur transformation before it is loaded into backImage.
        imageLoader.load(item.backImageUrl)
            .blur(25, 3)
            .into(binding.backImage)

        // The MATRIX scale type needs a matrix built from the loaded drawable's size, so the
        // matrix is set in the ready callback, not here.
        val foreImageLoader = imageLoader.load(item.foreImageUrl)
            .imageScaleType(ImageView.ScaleType.MATRIX)
            .listener(object : ImageLoader.Listener {
                override fun onResourceReady(resource: Drawable) {
                    val matrix = PromoItemForeImageMatrix(resource, binding.foreImage)
                    binding.foreImage.imageMatrix = matrix
                }
            })
        foreImageLoader.into(binding.foreImage)

        binding.moduleTitle.text = item.title
        binding.itemTitle.text = item.itemTitle
        binding.author.text = item.author
        // Read appears only for CHAT stories and Listen only for AUDIO stories. A tap on the rest
        // of the row reports DEFAULT.
        binding.read.visible(item.availableTypes.contains(StoryType.CHAT))
        binding.read.setOnClickListener { onItemClickListener(item, PromoItemRequestType.READ) }
        binding.listen.visible(item.availableTypes.contains(StoryType.AUDIO))
        binding.listen.setOnClickListener { onItemClickListener(item, PromoItemRequestType.LISTEN) }
        itemView.setOnClickListener { onItemClickListener(item, PromoItemRequestType.DEFAULT) }
        // The text stays invisible until layout, so a reader never sees the full text just before
        // it is shortened.
        binding.description.alpha = 0f
        binding.description.text = item.description

        val descriptionLayoutListener = DescriptionLayoutListener(binding.description)
        // A new listener is added on each bind and removes itself after the first layout pass.
        binding.description.viewTreeObserver.addOnGlobalLayoutListener(descriptionLayoutListener)
    }

    private class DescriptionLayoutListener(
        private val target: TextView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // The listener unregisters itself first, so the setText below, which triggers another
            // layout, does not run it again.
            target.viewTreeObserver.removeOnGlobalLayoutListener(this)

            target.animate().alpha(1f).setDuration(400L).start()

            // Text of four lines or fewer is kept unchanged and only faded in.
            if (target.lineCount <= 4) {
                return
            }

            val lineCount = target.lineCount
            val textLength = target.text.length
            val optionalSpace = 3.6f // 4 lines - 0.4
            // Example: 6 lines and 300 characters give 3.6 / 6 × 300 = 180, minus 2 = 178
            // characters kept. The index is clamped at 0.
            val textSliceIndex =
                max((optionalSpace / lineCount * textLength).toInt() - 2, 0)
            val shortText = target.text.subSequence(0, textSliceIndex).toString()
            val more = target.resources.getString(R.string.more)

            // The kept text is escaped through replaceHtmlTagChars, so only the appended underline
            // and bold tags around the "more" string are parsed as HTML.
            target.setText(
                HtmlCompat.fromHtml(
                    shortText.replaceHtmlTagChars() + "... <u><b>$more</b></u>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        }
    }

    companion object {
        val LAYOUT = R.layout.item_module_promo_item
    }
}
