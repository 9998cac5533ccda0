/*
 * Renders one emoji chat message in a RecyclerView list and runs its add and remove animations
 * through an injected MessageAnimator. bind stores the item, aligns the container and sets the
 * text. It then sets the name, the bottom spacer and the avatar, applies any custom colors, and
 * resets the animated views last. update redraws only the name, the spacer and the avatar, and
 * only when a Pair payload holds two HasAvatar items whose avatars differ. The animation hooks
 * read contentItem, so bind must run before any of them.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.graphics.Color
import android.view.View

import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageEmojiViewHolderBinding
import net.solbeno.shortz.episode.feature.chat.ktx.hasAvatarChanged
import net.solbeno.shortz.episode.feature.chat.ktx.setAlignmentToLayout
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.Avatar
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class EmojiMessageViewHolder(
    val containerView: View,
    val imageLoader: ImageLoader,
    private val showDebugData: Boolean = false,
    private val animationStrategy: MessageAnimator,
) : BaseMessageViewHolder<MessageViewItem.Emoji>(containerView), AnimateViewHolder {

    private val binding = MessageEmojiViewHolderBinding.bind(containerView)

    /**
     * Set only by bind. It is lateinit, so reading it before the first bind throws.
     */
    override lateinit var contentItem: MessageViewItem.Emoji

    override fun bind(item: MessageViewItem.Emoji) {
        contentItem = item
        itemView.visibility = View.VISIBLE

        // The position label is touched only in debug mode; when the flag is off, its layout state
        // is left as it is.
        if (showDebugData) {
            binding.positionNr.visibility = View.VISIBLE
            binding.positionNr.text = adapterPosition.toString()
        }

        val alignment = item.alignment
        setAlignmentToLayout(alignment, binding.messageContainer)

        binding.bubbleText.text = item.text

        // Bind name, margins and the avatar or its letter placeholder
        bindUi(binding, item)
        updateAvatar(item.avatar)

        // An empty color string keeps the current color. A non-empty one must be a format
        // Color.parseColor accepts, such as "#FF0000", or it throws.
        if (item.characterNameColor.isNotEmpty()) {
            binding.characterName.setTextColor(Color.parseColor(item.characterNameColor))
        }
        // Both letter colors must be present; if only one is set, neither is applied.
        if (item.letterBackgroundColor.isNotEmpty() && item.letterColor.isNotEmpty()) {
            binding.messageAvatar.noAvatar.setBackgroundColor(
                Color.parseColor(item.letterBackgroundColor))
            binding.messageAvatar.noAvatar.setTextColor(Color.parseColor(item.letterColor))
        }

        // Runs after all content is set, so the animator resets views that already show the new
        // item.
        resetAnimation()
    }

    /**
     * Any payload that is not a Pair is ignored. Text and colors are never refreshed here, only
     * the avatar-related views.
     */
    override fun update(item: MessageViewItem.Emoji, payload: Any) {
        if (payload is Pair<*, *>) {
            val (old, new) = payload
            if (old is MessageViewItem.HasAvatar && new is MessageViewItem.HasAvatar) {
                // Nothing is redrawn when hasAvatarChanged reports no difference between the old
                // and new avatar.
                if (hasAvatarChanged(old.avatar, new.avatar)) {
                    bindUi(binding, new)
                    updateAvatar(new.avatar)
                }
            }
        }
    }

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
     * There are three outcomes. A hidden avatar sets both avatar views INVISIBLE, so they keep
     * their space. A shown avatar with a URL loads the image. A shown avatar without a URL shows
     * the letter placeholder.
     */
    private fun updateAvatar(avatar: Avatar) {
        if (avatar.shouldShowAvatar) {
            if (avatar.avatarUrl.isNotEmpty()) {
                binding.messageAvatar.avatar.visibility = View.VISIBLE
                binding.messageAvatar.noAvatar.visibility = View.INVISIBLE

                // Loads the URL into the avatar view, center-cropped with a cross-fade.
                imageLoader.load(avatar.avatarUrl)
                    .tinyThumb(avatar.avatarMicrothumb, 1f)
                    .withCrossFade()
                    .centerCrop()
                    .into(binding.messageAvatar.avatar)
            } else {
                binding.messageAvatar.avatar.visibility = View.INVISIBLE
                binding.messageAvatar.noAvatar.visibility = View.VISIBLE
                binding.messageAvatar.noAvatar.text = avatar.letterPlaceholder
            }
        } else {
            binding.messageAvatar.avatar.visibility = View.INVISIBLE
            binding.messageAvatar.noAvatar.visibility = View.INVISIBLE
        }
    }

    /**
     * Each animation hook passes contentItem to the strategy, so bind must have run first.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        animationStrategy.preAnimateAdd(itemView, contentItem)
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder, listener: ViewPropertyAnimatorListener) {
        animationStrategy.animateAdd(holder.itemView, contentItem, listener)
    }

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {
        animationStrategy.preAnimateRemove(holder.itemView, contentItem)
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder, listener: ViewPropertyAnimatorListener) {
        animationStrategy.animateRemove(holder.itemView, contentItem, listener)
    }

    companion object {
        val LAYOUT = R.layout.message_emoji_view_holder

        /**
         * Fills a bare view without a holder. It creates a fresh binding on each call and sets
         * only the margins and the name, not the text or the avatar.
         */
        fun bindUi(view: View, message: MessageViewItem.Emoji) {
            bindUi(MessageEmojiViewHolderBinding.bind(view), message)
        }

        private fun bindUi(binding: MessageEmojiViewHolderBinding, item: MessageViewItem.HasAvatar) {
            updateMargins(binding, item.avatar)
            updateName(binding, item.avatar)
        }

        private fun updateMargins(binding: MessageEmojiViewHolderBinding, avatar: Avatar) {
            // Both branches require shouldShowAvatar to be false, so the spacer shows exactly when
            // the avatar is shown. For example, name true and avatar false gives a hidden spacer.
            if ((!avatar.shouldShowName && !avatar.shouldShowAvatar) ||
                (avatar.shouldShowName && !avatar.shouldShowAvatar)
            ) {
                binding.bottomMargin.isVisible = false
            } else {
                binding.bottomMargin.isVisible = true
            }
        }

        private fun updateName(binding: MessageEmojiViewHolderBinding, avatar: Avatar) {
            if (avatar.shouldShowName) {
                binding.characterName.isVisible = true
                binding.characterName.text = avatar.name
            } else {
                binding.characterName.isVisible = false
            }
        }
    }
}
