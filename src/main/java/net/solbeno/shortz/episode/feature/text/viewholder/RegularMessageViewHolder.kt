/*
 * Renders one regular chat message as a RecyclerView row. bind fills the text, name, margins,
 * avatar and any given colors from a RegularMessage, then resets animation state. update reacts
 * only to avatar or tail changes found in an (old, new) payload pair. The animation hooks hand the
 * stored contentItem to the injected MessageAnimator, so bind must run before any of them. The
 * companion's bindUi fills a plain View the same way without a holder.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageRegularViewHolderBinding
import net.solbeno.shortz.episode.feature.chat.ktx.hasAvatarChanged
import net.solbeno.shortz.episode.feature.chat.ktx.hasTailChanged
import net.solbeno.shortz.episode.feature.chat.ktx.setAlignmentToLayout
import net.solbeno.shortz.episode.feature.chat.ktx.setBubbleAlignmentAndRadius
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.Avatar
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.ui.ktx.setShapeBackgroundColor

class RegularMessageViewHolder(
    val containerView: View,
    val imageLoader: ImageLoader,
    private val showDebugData: Boolean = false,
    private val animationStrategy: MessageAnimator
) : BaseMessageViewHolder<MessageViewItem.RegularMessage>(containerView), AnimateViewHolder {

    /**
     * Bound once per holder and reused on every later bind, so views are not looked up again.
     */
    private val binding: MessageRegularViewHolderBinding =
        MessageRegularViewHolderBinding.bind(containerView)

    /**
     * Set by bind and read by the animation hooks; because it is lateinit, reading it before the
     * first bind throws UninitializedPropertyAccessException.
     */
    override lateinit var contentItem: MessageViewItem.RegularMessage

    override fun bind(item: MessageViewItem.RegularMessage) {
        contentItem = item
        itemView.isVisible = true
        // The adapter position is written into positionNr only when the holder was built with
        // showDebugData set.
        if (showDebugData) {
            binding.positionNr.isVisible = true
            binding.positionNr.text = adapterPosition.toString()
        }
        setAlignmentToLayout(item.alignment, binding.messageContainer)
        setBubbleAlignmentAndRadius(item.alignment, binding.bubble, item.tailPlacement)
        bindUi(binding, item)
        updateAvatar(item.avatar)

        // An empty color string leaves the layout's current color in place; a non-empty one goes
        // through toColorInt, which parses forms like "#RRGGBB" and throws
        // IllegalArgumentException on text it cannot parse.
        if (item.backgroundColor.isNotEmpty()) {
            binding.bubble.setShapeBackgroundColor(item.backgroundColor.toColorInt())
        }
        if (item.characterNameColor.isNotEmpty()) {
            binding.characterName.setTextColor(item.characterNameColor.toColorInt())
        }
        // The placeholder letter colors are applied only as a pair, so background and text color
        // are never set one without the other.
        if (item.letterBackgroundColor.isNotEmpty() && item.letterColor.isNotEmpty()) {
            binding.messageAvatar.noAvatar.setBackgroundColor(
                item.letterBackgroundColor.toColorInt()
            )
            binding.messageAvatar.noAvatar.setTextColor(item.letterColor.toColorInt())
        }
        if (item.textColor.isNotEmpty()) {
            binding.bubbleText.setTextColor(item.textColor.toColorInt())
        }
        // Runs last so the animator starts from a cleared state even when this view was reused for
        // another message.
        resetAnimation()
    }

    /**
     * Payloads that are not a Pair are ignored, leaving the row exactly as the last bind left it.
     */
    override fun update(item: MessageViewItem.RegularMessage, payload: Any) {
        // The payload carries the (old, new) item pair
        if (payload is Pair<*, *>) {
            val oldItem = payload.first
            val newItem = payload.second

            // Avatar, name and margins are refreshed together only when both items carry an avatar
            // and hasAvatarChanged reports a difference.
            if (oldItem is MessageViewItem.HasAvatar && newItem is MessageViewItem.HasAvatar) {
                val hasAvatarChanged = hasAvatarChanged(oldItem.avatar, newItem.avatar)
                if (hasAvatarChanged) {
                    updateAvatar(newItem.avatar)
                    updateName(binding, newItem.avatar)
                    updateMargins(binding, item.avatar)
                }
            }

            // Update tail
            if (oldItem is MessageViewItem.HasTail && newItem is MessageViewItem.HasTail) {
                // After the bubble is reshaped for the new tail, the background color is applied
                // again under the same empty-string rule as bind.
                val hasTailChanged = hasTailChanged(oldItem.tailPlacement, newItem.tailPlacement)
                if (hasTailChanged) {
                    setBubbleAlignmentAndRadius(item.alignment,
                        binding.bubble,
                        newItem.tailPlacement
                    )
                    if (item.backgroundColor.isNotEmpty()) {
                        binding.bubble.setShapeBackgroundColor(item.backgroundColor.toColorInt())
                    }
                }
            }
        }
    }

    /**
     * The animator receives the row plus the avatar image, letter placeholder, name and bubble
     * views so that it can restore each one.
     */
    override fun resetAnimation() {
        animationStrategy.reset(
            itemView,
            binding.messageAvatar.avatar,
            binding.messageAvatar.noAvatar,
            binding.characterName,
            binding.bubbleLayout
        )
    }

    /**
     * Uses this holder's own itemView and ignores the holder argument; the other hooks pass
     * holder.itemView.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        animationStrategy.preAnimateAdd(itemView, contentItem)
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

    /**
     * There are three outcomes. With a URL, the image is shown and loaded with the microthumb as a
     * preview, a cross-fade and a center crop. With an empty URL, the letter placeholder is shown
     * instead. With shouldShowAvatar false, both are hidden. isInvisible keeps the avatar's space
     * in the layout, unlike GONE.
     */
    private fun updateAvatar(avatar: Avatar) {
        if (avatar.shouldShowAvatar) {
            if (avatar.avatarUrl.isNotEmpty()) {
                binding.messageAvatar.avatar.isVisible = true
                binding.messageAvatar.noAvatar.isInvisible = true
                imageLoader.load(avatar.avatarUrl)
                    .tinyThumb(avatar.avatarMicrothumb, 1.0f)
                    .withCrossFade()
                    .centerCrop()
                    .into(binding.messageAvatar.avatar)
            } else {
                binding.messageAvatar.avatar.isInvisible = true
                binding.messageAvatar.noAvatar.isVisible = true
                binding.messageAvatar.noAvatar.text = avatar.letterPlaceholder
            }
        } else {
            binding.messageAvatar.avatar.isInvisible = true
            binding.messageAvatar.noAvatar.isInvisible = true
        }
    }

    companion object {
        val LAYOUT: Int = R.layout.message_regular_view_holder
        val VIEW_ID_CHARACTER_NAME: Int = R.id.characterName
        val VIEW_ID_MESSAGE_TEXT: Int = R.id.bubbleText
        /**
         * Binds a fresh MessageRegularViewHolderBinding over any view of this layout, so a row can
         * be filled outside a holder.
         */
        fun bindUi(view: View, message: MessageViewItem.RegularMessage) {
            bindUi(MessageRegularViewHolderBinding.bind(view), message)
        }

        private fun bindUi(
            binding: MessageRegularViewHolderBinding,
            message: MessageViewItem.RegularMessage
        ) {
            val text = message.text
            binding.bubbleText.text = text
            updateName(binding, message.avatar)
            updateMargins(binding, message.avatar)
        }

        // The bottom margin is hidden whenever no avatar is shown
        private fun updateMargins(binding: MessageRegularViewHolderBinding, avatar: Avatar) {
            // Both branches of the condition reduce to !shouldShowAvatar. For example, name shown
            // and avatar hidden makes the margin GONE, while a shown avatar keeps it visible
            // whatever the name flag is.
            if ((!avatar.shouldShowName && !avatar.shouldShowAvatar) ||
                (avatar.shouldShowName && !avatar.shouldShowAvatar)
            ) {
                binding.bottomMargin.isVisible = false
            } else {
                binding.bottomMargin.isVisible = true
            }
        }

        /**
         * A hidden name becomes GONE, taking no space, and its old text is left unchanged.
         */
        private fun updateName(binding: MessageRegularViewHolderBinding, avatar: Avatar) {
            if (avatar.shouldShowName) {
                binding.characterName.isVisible = true
                binding.characterName.text = avatar.name
            } else {
                binding.characterName.isVisible = false
            }
        }
    }
}
