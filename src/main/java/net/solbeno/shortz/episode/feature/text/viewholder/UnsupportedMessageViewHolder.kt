/*
 * Renders a placeholder row for a MessageViewItem.Unsupported, showing only its text in the
 * layout's message view. bind stores the item, makes the row visible, sets the text and resets the
 * animator on itemView alone. The add and remove hooks pass holder.itemView and the stored
 * contentItem to the injected MessageAnimator, so bind must run before them.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageUnsupportedViewHolderBinding
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class UnsupportedMessageViewHolder(
    val containerView: View,
    private val animationStrategy: MessageAnimator
) : BaseMessageViewHolder<MessageViewItem.Unsupported>(containerView), AnimateViewHolder {

    private val binding = MessageUnsupportedViewHolderBinding.bind(containerView)

    override fun bind(item: MessageViewItem.Unsupported) {
        // Stored before anything else because the animation hooks read it; reading it before a
        // bind throws UninitializedPropertyAccessException.
        contentItem = item
        itemView.visibility = View.VISIBLE
        binding.bindUi(item)
        // Called after the text is set, so a reused holder starts each add from the animator's
        // reset state.
        resetAnimation()
    }

    override fun resetAnimation() {
        // Only the root view is passed, unlike the typing holder, which also resets its child
        // views.
        animationStrategy.reset(itemView)
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        animationStrategy.preAnimateAdd(holder.itemView, contentItem)
    }

    override fun animateAddImpl(
        holder: RecyclerView.ViewHolder,
        listener: ViewPropertyAnimatorListener
    ) {
        animationStrategy.animateAdd(holder.itemView, contentItem, listener)
    }

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {
        animationStrategy.preAnimateRemove(holder.itemView, contentItem)
    }

    override fun animateRemoveImpl(
        holder: RecyclerView.ViewHolder,
        listener: ViewPropertyAnimatorListener
    ) {
        animationStrategy.animateRemove(holder.itemView, contentItem, listener)
    }

    companion object {
        @LayoutRes
        val LAYOUT: Int = R.layout.message_unsupported_view_holder
        /**
         * Exposes the id of the text view to code that works with this layout from outside the
         * holder.
         */
        val VIEW_ID_TEXT: Int = R.id.message

        /**
         * Lets a caller fill a view inflated from LAYOUT without creating a holder.
         */
        fun bindUi(view: View, message: MessageViewItem.Unsupported) {
            val binding = MessageUnsupportedViewHolderBinding.bind(view)
            binding.bindUi(message)
        }

        private fun MessageUnsupportedViewHolderBinding.bindUi(item: MessageViewItem.Unsupported) {
            message.text = item.text
        }
    }

    /**
     * Holds the last item given to bind and is passed to every MessageAnimator call.
     */
    override lateinit var contentItem: MessageViewItem.Unsupported
}
