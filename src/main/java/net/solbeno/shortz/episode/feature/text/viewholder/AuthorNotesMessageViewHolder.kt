/*
 * Binds an author-notes message to its row view and passes add, remove and reset animations to a
 * shared MessageAnimator. bind stores the item, fills the text, applies an optional colour and
 * then resets animation state. The four animation hooks all read the stored item, so they rely on
 * bind having run first. A static bindUi lets other code fill a view inflated from the same layout
 * without a holder.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.graphics.Color
import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageAuthorNotesViewHolderBinding
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class AuthorNotesMessageViewHolder(
    val containerView: View, private val animationStrategy: MessageAnimator
) : BaseMessageViewHolder<MessageViewItem.AuthorNotes>(containerView), AnimateViewHolder {

    /**
     * Assigned only in bind; any animation hook called before bind throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var contentItem: MessageViewItem.AuthorNotes

    private val binding = MessageAuthorNotesViewHolderBinding.bind(containerView)

    override fun bind(item: MessageViewItem.AuthorNotes) {
        contentItem = item
        // A recycled view may have been hidden elsewhere, so it is made visible on every bind.
        itemView.visibility = View.VISIBLE
        bindUi(binding, item)
        // An empty string leaves the colour unchanged, so a recycled view keeps whatever colour it
        // had before. A non-empty string that Color.parseColor cannot read throws
        // IllegalArgumentException.
        if (item.textColor.isNotEmpty()) binding.text.setTextColor(Color.parseColor(item.textColor))
        // Runs after all content is set, so any animation state left on a recycled view is cleared
        // before it is shown.
        resetAnimation()
    }

    override fun resetAnimation() {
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
        val LAYOUT = R.layout.message_author_notes_view_holder
        val VIEW_ID_TEXT = R.id.text

        /**
         * Sets only the text, not the colour, because the colour is applied in bind.
         */
        fun bindUi(view: View, message: MessageViewItem.AuthorNotes) {
            val binding = MessageAuthorNotesViewHolderBinding.bind(view)
            bindUi(binding, message)
        }

        private fun bindUi(
            binding: MessageAuthorNotesViewHolderBinding, notes: MessageViewItem.AuthorNotes
        ) {
            binding.text.text = notes.text
        }
    }
}
