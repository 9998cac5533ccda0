/*
 * Shows a long text message, optionally recolored from a color string, and lets a MessageAnimator
 * drive its add and remove animations. bind stores the item, fills the text through the companion
 * helper and resets the animation state. The animation hooks pass the stored item to the strategy,
 * so bind must run before any of them.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.graphics.Color
import android.view.View

import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageLongTextViewHolderBinding
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class LongTextMessageViewHolder(
    val containerView: View,
    private val animationStrategy: MessageAnimator,
) : BaseMessageViewHolder<MessageViewItem.LongText>(containerView), AnimateViewHolder {

    companion object {
        val LAYOUT = R.layout.message_long_text_view_holder

        /**
         * Binds a view outside the adapter with the same text logic the holder itself uses.
         */
        fun bindUi(view: View, message: MessageViewItem.LongText) {
            val binding = MessageLongTextViewHolderBinding.bind(view)
            bindUi(binding, message)
        }

        private fun bindUi(
            binding: MessageLongTextViewHolderBinding,
            text: MessageViewItem.LongText
        ) {
            binding.text.text = text.text
        }
    }

    override lateinit var contentItem: MessageViewItem.LongText

    private val binding = MessageLongTextViewHolderBinding.bind(containerView)

    override fun bind(item: MessageViewItem.LongText) {
        contentItem = item
        itemView.visibility = View.VISIBLE
        bindUi(binding, item)
        // An empty color string leaves the current color; otherwise Color.parseColor accepts forms
        // such as #RRGGBB and throws IllegalArgumentException on input it does not recognize.
        if (item.textColor.isNotEmpty()) {
            binding.text.setTextColor(Color.parseColor(item.textColor))
        }
        // Reset after rebinding so a reused view does not start from the state an earlier
        // animation left it in.
        resetAnimation()
    }

    override fun resetAnimation() {
        animationStrategy.reset(itemView)
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        animationStrategy.preAnimateAdd(holder.itemView, contentItem)
    }

    override fun animateAddImpl(
        holder: RecyclerView.ViewHolder, listener: ViewPropertyAnimatorListener
    ) {
        animationStrategy.animateAdd(holder.itemView, contentItem, listener)
    }

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {
        animationStrategy.preAnimateRemove(holder.itemView, contentItem)
    }

    override fun animateRemoveImpl(
        holder: RecyclerView.ViewHolder, listener: ViewPropertyAnimatorListener
    ) {
        animationStrategy.animateRemove(holder.itemView, contentItem, listener)
    }
}
