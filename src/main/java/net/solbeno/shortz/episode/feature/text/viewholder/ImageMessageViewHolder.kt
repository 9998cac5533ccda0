/*
 * Binds an image chat message into a list row and runs its add/remove animations. `bind` sets
 * alignment, name and bottom margin, avatar, colours, image and restricted overlay, then click
 * handling, and finally resets animation state. `update` handles a partial rebind whose payload is
 * a Pair of old and new items and refreshes only avatar-related views. The animation hooks pass
 * `contentItem` to `MessageAnimator`, so `bind` must run before any of them. The companion's
 * `bindUi` applies the same name and margin rules to any inflated view of this layout without
 * needing a holder.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.graphics.Color
import android.view.View

import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageImageViewHolderBinding
import net.solbeno.shortz.episode.feature.chat.ktx.hasAvatarChanged
import net.solbeno.shortz.episode.feature.chat.ktx.setAlignmentToLayout
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.Avatar
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.ui.core.listener.OnItemClickListener

/**
 * Because `showDebugData` has a default but comes before `animationStrategy`, callers must either
 * pass it or name `animationStrategy`.
 */
class ImageMessageViewHolder(
    val containerView: View,
    val clickListener: OnItemClickListener<MessageViewItem>,
    val imageLoader: ImageLoader,
    private val showDebugData: Boolean = false,
    private val animationStrategy: MessageAnimator
) : BaseMessageViewHolder<MessageViewItem.Image>(containerView), AnimateViewHolder {

    private val binding = MessageImageViewHolderBinding.bind(containerView)

    /**
     * Set by `bind` and read by the click listener and every animation hook; reading it before the
     * first `bind` throws `UninitializedPropertyAccessException`.
     */
    override lateinit var contentItem: MessageViewItem.Image

    override fun bind(item: MessageViewItem.Image) {
        contentItem = item

        // Forces the row visible on every bind, whatever visibility a recycled view was left with.
        itemView.visibility = View.VISIBLE

        if (showDebugData) {
            binding.positionNr.visibility = View.VISIBLE
            // `adapterPosition` is read once here, so the label only changes when the row is bound
            // again.
            binding.positionNr.text = adapterPosition.toString()
        }

        // layout
        setAlignmentToLayout(item.alignment, binding.messageContainer)
        bindUi(binding, item)

        // avatar
        updateAvatar(item.avatar)

        // text content
        if (item.text.isNotEmpty()) {
            // The message text becomes the image's accessibility description.
            binding.imageContainer.contentDescription = item.text
        }

        if (item.characterNameColor.isNotEmpty()) {
            // `Color.parseColor` throws `IllegalArgumentException` on strings it cannot parse,
            // such as a colour name it does not know.
            binding.characterName.setTextColor(Color.parseColor(item.characterNameColor))
        }

        // The placeholder colours change only when both colours are present; if either is empty,
        // the view keeps its current colours.
        if (item.letterBackgroundColor.isNotEmpty() && item.letterColor.isNotEmpty()) {
            binding.messageAvatar.noAvatar.setBackgroundColor(
                Color.parseColor(item.letterBackgroundColor)
            )
            binding.messageAvatar.noAvatar.setTextColor(Color.parseColor(item.letterColor))
        }

        // image content
        val url = if (item.restricted) "" else item.imageUrl
        // A restricted item passes an empty URL instead of `imageUrl`, so the real image address
        // is never requested for it.
        imageLoader.load(url)
            .tinyThumb(item.imageMicrothumb, 15f)
            .withCrossFade()
            .centerCrop()
            .into(binding.imageContainer)

        // The overlay and notice are set in both branches so that a recycled row never shows the
        // wrong restricted state.
        if (item.restricted) {
            binding.imageOverlay.visibility = View.VISIBLE
            binding.imageRestrictedText.visibility = View.VISIBLE
        } else {
            binding.imageOverlay.visibility = View.GONE
            binding.imageRestrictedText.visibility = View.GONE
        }

        // The lambda reads `contentItem` and `adapterPosition` at click time, so it reports the
        // most recently bound item and its current position.
        binding.imageContainer.setOnClickListener { view ->
            clickListener.onItemClick(view, contentItem, adapterPosition)
        }

        // Runs last so the animator starts from the views as this bind left them.
        resetAnimation()
    }

    override fun update(item: MessageViewItem.Image, payload: Any) {
        // Any payload that is not a Pair is ignored and leaves the row untouched.
        if (payload is Pair<*, *>) {
            val (old, new) = payload
            if (old is MessageViewItem.HasAvatar && new is MessageViewItem.HasAvatar &&
                hasAvatarChanged(old.avatar, new.avatar)
            ) {
                // Only the avatar, name and margin are refreshed; the message image is not
                // reloaded.
                updateAvatar(new.avatar)
                bindUi(binding, item)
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
     * There are three outcomes: a URL shows the loaded avatar, an empty URL shows the letter
     * placeholder, and a hidden avatar hides both views. `INVISIBLE` keeps the avatar's layout
     * space.
     */
    private fun updateAvatar(avatar: Avatar) {
        if (avatar.shouldShowAvatar) {
            if (avatar.avatarUrl.isNotEmpty()) {
                binding.messageAvatar.avatar.visibility = View.VISIBLE
                binding.messageAvatar.noAvatar.visibility = View.INVISIBLE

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

    companion object {
        val LAYOUT = R.layout.message_image_view_holder

        /**
         * Creates a new binding for the view on every call, then applies the name and margin
         * rules.
         */
        fun bindUi(view: View, message: MessageViewItem.Image) {
            val binding = MessageImageViewHolderBinding.bind(view)
            bindUi(binding, message)
        }

        private fun bindUi(
            binding: MessageImageViewHolderBinding,
            image: MessageViewItem.Image
        ) {
            updateName(binding, image.avatar)
            updateMargins(binding, image.avatar)
        }

        private fun updateMargins(
            binding: MessageImageViewHolderBinding,
            avatar: Avatar
        ) {
            // The bottom margin is visible only when the avatar is shown. For example, name shown
            // with no avatar gives `GONE`, and avatar shown gives `VISIBLE` whatever the name flag
            // is.
            when {
                !avatar.shouldShowName && !avatar.shouldShowAvatar -> {
                    // none
                    binding.bottomMargin.visibility = View.GONE
                }
                avatar.shouldShowName && !avatar.shouldShowAvatar -> {
                    // name and no avatar
                    binding.bottomMargin.visibility = View.GONE
                }
                else -> {
                    // avatar shown
                    binding.bottomMargin.visibility = View.VISIBLE
                }
            }
        }

        private fun updateName(
            binding: MessageImageViewHolderBinding,
            avatar: Avatar
        ) {
            if (avatar.shouldShowName) {
                binding.characterName.visibility = View.VISIBLE
                binding.characterName.text = avatar.name
            } else {
                // `GONE` removes the name from the layout entirely rather than leaving an empty
                // gap.
                binding.characterName.visibility = View.GONE
            }
        }
    }
}
