/*
 * Renders a scene-change row in a RecyclerView. bind writes the text and an optional color, then
 * resets animation state. The animation hooks hand the stored contentItem to the injected
 * MessageAnimator, so bind must run first.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageSceneChangeViewHolderBinding
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class SceneChangeMessageViewHolder(
    val containerView: View,
    private val animationStrategy: MessageAnimator
) : BaseMessageViewHolder<MessageViewItem.SceneChange>(containerView), AnimateViewHolder {

    private val binding = MessageSceneChangeViewHolderBinding.bind(containerView)

    /**
     * Set by bind; because it is lateinit, any animation hook called before bind throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var contentItem: MessageViewItem.SceneChange

    override fun bind(item: MessageViewItem.SceneChange) {
        contentItem = item
        itemView.isVisible = true
        bindUi(binding, item)
        // An empty textColor keeps the layout's color; otherwise toColorInt parses it and throws
        // on a malformed string.
        if (item.textColor.isNotEmpty()) {
            binding.text.setTextColor(item.textColor.toColorInt())
        }
        resetAnimation()
    }

    override fun resetAnimation() {
        // Unlike regular messages, only the row view itself is handed to the animator to reset.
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
        val LAYOUT: Int = R.layout.message_scene_change_view_holder
        val VIEW_ID_TEXT: Int = R.id.text
        /**
         * Fills any view inflated from LAYOUT without needing a holder instance.
         */
        fun bindUi(view: View, message: MessageViewItem.SceneChange) {
            bindUi(MessageSceneChangeViewHolderBinding.bind(view), message)
        }

        private fun bindUi(
            binding: MessageSceneChangeViewHolderBinding,
            change: MessageViewItem.SceneChange
        ) {
            binding.text.text = change.text
        }
    }
}
