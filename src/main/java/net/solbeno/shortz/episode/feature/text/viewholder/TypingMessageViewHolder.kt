/*
 * Renders a chat "typing" bubble as a RecyclerView row for a MessageViewItem.Typing. bind lays out
 * alignment, tail, name, bottom margin, avatar and colors, then resets the animation state. update
 * handles partial rebinds from a Pair(old item, new item) payload and redraws only the avatar or
 * the tail when that part changed. The add and remove hooks hand the stored contentItem to the
 * injected MessageAnimator, so bind must run before any of them. The companion's public bindUi
 * applies the name and margin rules to any view inflated from LAYOUT without creating a holder.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.graphics.Color
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageTypingViewHolderBinding
import net.solbeno.shortz.episode.feature.chat.ktx.hasAvatarChanged
import net.solbeno.shortz.episode.feature.chat.ktx.hasTailChanged
import net.solbeno.shortz.episode.feature.chat.ktx.setAlignmentToLayout
import net.solbeno.shortz.episode.feature.chat.ktx.setBubbleAlignmentAndRadius
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.Avatar
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.ui.ktx.setShapeBackgroundColor

class TypingMessageViewHolder(
    val containerView: View,
    val imageLoader: ImageLoader,
    private val animationStrategy: MessageAnimator,
) : BaseMessageViewHolder<MessageViewItem.Typing>(containerView),
    AnimateViewHolder {

    private val binding = MessageTypingViewHolderBinding.bind(containerView)
    override fun bind(item: MessageViewItem.Typing) {
        // Stored first because the animation hooks read contentItem later; reading it before any
        // bind throws UninitializedPropertyAccessException.
        contentItem = item
        itemView.visibility = View.VISIBLE

        setAlignmentToLayout(item.alignment, binding.messageContainer)
        setBubbleAlignmentAndRadius(item.alignment, binding.bubble, item.tailPlacement)

        binding.bindUi(item)
        updateAvatar(item.avatar)

        // An empty string skips the call and leaves the bubble's current color. Color.parseColor
        // throws IllegalArgumentException on text it cannot parse, so any non-empty value must be
        // a valid color string, as with the other colors below.
        if (item.backgroundColor.isNotEmpty()) {
            binding.bubble.setShapeBackgroundColor(color = Color.parseColor(item.backgroundColor))
        }

        if (item.characterNameColor.isNotEmpty()) {
            binding.characterName.setTextColor(Color.parseColor(item.characterNameColor))
        }
        // Both letter colors must be present; if either is empty, neither the placeholder
        // background nor its text color is set.
        if (item.letterBackgroundColor.isNotEmpty() && item.letterColor.isNotEmpty()) {
            binding.messageAvatar.noAvatar.setBackgroundColor(
                Color.parseColor(item.letterBackgroundColor)
            )
            binding.messageAvatar.noAvatar.setTextColor(Color.parseColor(item.letterColor))
        }
        if (item.textColor.isNotEmpty()) {
            // Tint every layer of the typing animation with the text color
            binding.lottieAnimationView.addValueCallback(KeyPath("**"), LottieProperty.COLOR) {
                Color.parseColor(item.textColor)
            }
        }
        // Runs last, so a reused holder starts from the animator's reset state before an add
        // animation.
        resetAnimation()
    }

    /**
     * Only a Pair payload is handled and anything else is ignored. Each half uses safe casts, so
     * the avatar check runs only when both items implement HasAvatar, and the tail check only when
     * both implement HasTail. The two checks are independent, so one payload can refresh both.
     */
    override fun update(item: MessageViewItem.Typing, payload: Any) {
        if (payload is Pair<*, *>) {
            (payload.first as? MessageViewItem.HasAvatar)?.also { oldItem ->
                (payload.second as? MessageViewItem.HasAvatar)?.also { newItem ->
                    val oldAvatar = oldItem.avatar
                    val newAvatar = newItem.avatar
                    if (hasAvatarChanged(oldAvatar, newAvatar)) {
                        updateAvatar(newAvatar)
                        // Re-run because name visibility and the bottom margin both depend on the
                        // avatar.
                        binding.bindUi(item)
                    }
                }
            }
            (payload.first as? MessageViewItem.HasTail)?.also { oldItem ->
                (payload.second as? MessageViewItem.HasTail)?.also { newItem ->
                    val oldTail = oldItem.tailPlacement
                    val newTail = newItem.tailPlacement
                    if (hasTailChanged(oldTail, newTail)) {
                        setBubbleAlignmentAndRadius(item.alignment,
                            binding.bubble,
                            newItem.tailPlacement
                        )
                        // The color is set again after the bubble is reshaped, in the same order
                        // as in bind.
                        if (item.backgroundColor.isNotEmpty()) {
                            binding.bubble.setShapeBackgroundColor(Color.parseColor(item.backgroundColor))
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes itemView as the target plus the avatar image, letter placeholder, name and bubble
     * layout.
     */
    override fun resetAnimation() {
        animationStrategy.reset(
            target = itemView,
            binding.messageAvatar.avatar,
            binding.messageAvatar.noAvatar,
            binding.characterName,
            binding.bubbleLayout,
        )
    }

    /**
     * Three outcomes: URL present shows the loaded image; no URL shows the letter placeholder;
     * avatar hidden makes both views INVISIBLE, not GONE, so the avatar keeps its space in the
     * layout.
     */
    private fun updateAvatar(avatar: Avatar) {
        if (avatar.shouldShowAvatar) {
            if (avatar.avatarUrl.isNotEmpty()) {
                binding.messageAvatar.avatar.visibility = View.VISIBLE
                binding.messageAvatar.noAvatar.visibility = View.INVISIBLE
                // The microthumb is shown first, then cross-fades into the full
                // image.
                imageLoader.load(avatar.avatarUrl)
                    .tinyThumb(thumb = avatar.avatarMicrothumb, radius = 1f)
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
     * Uses this holder's itemView, not holder.itemView as the animate methods do.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        animationStrategy.preAnimateAdd(itemView, contentItem)
    }

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {
        animationStrategy.preAnimateRemove(itemView, contentItem)
    }

    override fun animateAddImpl(
        holder: RecyclerView.ViewHolder,
        listener: ViewPropertyAnimatorListener
    ) {
        animationStrategy.animateAdd(holder.itemView, contentItem, listener)
    }

    override fun animateRemoveImpl(
        holder: RecyclerView.ViewHolder,
        listener: ViewPropertyAnimatorListener
    ) {
        animationStrategy.animateRemove(holder.itemView, contentItem, listener)
    }

    companion object {
        @LayoutRes
        val LAYOUT: Int = R.layout.message_typing_view_holder

        fun bindUi(view: View, message: MessageViewItem.Typing) {
            val binding = MessageTypingViewHolderBinding.bind(view)
            binding.bindUi(message)
        }

        private fun MessageTypingViewHolderBinding.bindUi(item: MessageViewItem.Typing) {
            updateName(item.avatar)
            updateMargins(item.avatar)
        }

        /**
         * Both branches require !shouldShowAvatar, so the test reduces to that: with
         * shouldShowAvatar false the margin is hidden whatever shouldShowName is; with it true,
         * the margin is shown.
         */
        private fun MessageTypingViewHolderBinding.updateMargins(avatar: Avatar) {
            if ((!avatar.shouldShowName && !avatar.shouldShowAvatar) ||
                (avatar.shouldShowName && !avatar.shouldShowAvatar)) {
                bottomMargin.isVisible = false
            } else {
                bottomMargin.isVisible = true
            }
        }

        private fun MessageTypingViewHolderBinding.updateName(avatar: Avatar) {
            if (avatar.shouldShowName) {
                characterName.isVisible = true
                characterName.text = avatar.name
            } else {
                characterName.isVisible = false
            }
        }
    }

    /**
     * Set only in bind; the animation hooks depend on it.
     */
    override lateinit var contentItem: MessageViewItem.Typing
}
