/*
 * Binds a character-narration message: alignment, text, an avatar image or letter placeholder, an
 * optional name and optional colours. bind writes everything, while update refreshes only the
 * avatar, name and margin. It does this when a payload holding the old and new items shows that
 * the avatar changed. Animation hooks go to a MessageAnimator using the item stored by bind. The
 * shared static helpers choose the name and bottom-margin visibility from the avatar flags.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.graphics.Color
import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageCharacterNarrationViewHolderBinding
import net.solbeno.shortz.episode.feature.chat.ktx.hasAvatarChanged
import net.solbeno.shortz.episode.feature.chat.ktx.setAlignmentToLayout
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.Avatar
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class CharacterNarrationMessageViewHolder(
    val containerView: View,
    val imageLoader: ImageLoader,
    private val showDebugData: Boolean = false,
    private val animator: MessageAnimator
) : BaseMessageViewHolder<MessageViewItem.CharacterNarration>(containerView),
    AnimateViewHolder {

    /**
     * Set only in bind; animation hooks read it, so they must not run before bind.
     */
    override lateinit var contentItem: MessageViewItem.CharacterNarration

    private val binding = MessageCharacterNarrationViewHolderBinding.bind(containerView)

    override fun bind(item: MessageViewItem.CharacterNarration) {
        contentItem = item
        itemView.visibility = View.VISIBLE
        // Shows the adapter position only when the debug flag given at construction is set.
        if (showDebugData) {
            binding.positionNr.visibility = View.VISIBLE
            binding.positionNr.text = adapterPosition.toString()
        }
        val alignment = item.alignment
        setAlignmentToLayout(alignment, binding.messageContainer)
        binding.text.text = item.text

        bindUi(binding, item)
        updateAvatar(item.avatar)

        if (item.characterNameColor.isNotEmpty()) {
            binding.characterName.setTextColor(Color.parseColor(item.characterNameColor))
        }
        // Both placeholder colours must be present; if either is empty, the placeholder keeps its
        // previous colours.
        if (item.letterBackgroundColor.isNotEmpty() && item.letterColor.isNotEmpty()) {
            binding.messageAvatar.noAvatar.setBackgroundColor(Color.parseColor(item.letterBackgroundColor))
            binding.messageAvatar.noAvatar.setTextColor(Color.parseColor(item.letterColor))
        }
        if (item.textColor.isNotEmpty()) binding.text.setTextColor(
            Color.parseColor(item.textColor)
        )
        resetAnimation()
    }

    override fun update(item: MessageViewItem.CharacterNarration, payload: Any) {
        // Expects a Pair of old and new items that both carry an avatar. Any other payload is
        // ignored, leaving the view as it is.
        if (payload is Pair<*, *> && payload.first is MessageViewItem.HasAvatar && payload.second is MessageViewItem.HasAvatar) {
            val oldAvatar = (payload.first as MessageViewItem.HasAvatar).avatar
            // Holds the new item itself; its avatar is read below.
            val newAvatar = (payload.second as MessageViewItem.HasAvatar)
            // Text and colours are not touched here; only avatar-dependent parts are redrawn when
            // the avatar differs.
            if (hasAvatarChanged(oldAvatar, newAvatar.avatar)) {
                updateAvatar(newAvatar.avatar)
                bindUi(binding, item)
            }
        }
    }

    override fun resetAnimation() {
        animator.reset(
            itemView,
            binding.messageAvatar.avatar,
            binding.messageAvatar.noAvatar,
            binding.characterName,
            binding.textLayout
        )
    }

    /**
     * Chooses between three states. With a URL, it shows the loaded image. With an empty URL, it
     * shows the letter placeholder. If the avatar should not be shown, both are INVISIBLE, so the
     * avatar slot keeps its space.
     */
    private fun updateAvatar(avatar: Avatar) {
        if (avatar.shouldShowAvatar) {
            if (avatar.avatarUrl.isNotEmpty()) {
                binding.messageAvatar.avatar.visibility = View.VISIBLE
                binding.messageAvatar.noAvatar.visibility = View.INVISIBLE
                // Shows the micro-thumbnail at full scale while loading, then cross-fades to the
                // centre-cropped image.
                imageLoader
                    .load(avatar.avatarUrl)
                    .tinyThumb(avatar.avatarMicrothumb, 1.0f)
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
        animator.preAnimateAdd(itemView, contentItem)
    }

    override fun animateAddImpl(
        holder: RecyclerView.ViewHolder,
        listener: ViewPropertyAnimatorListener
    ) {
        animator.animateAdd(holder.itemView, contentItem, listener)
    }

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {
        animator.preAnimateRemove(holder.itemView, contentItem)
    }

    override fun animateRemoveImpl(
        holder: RecyclerView.ViewHolder,
        listener: ViewPropertyAnimatorListener
    ) {
        animator.animateRemove(holder.itemView, contentItem, listener)
    }

    companion object {
        val LAYOUT = R.layout.message_character_narration_view_holder

        fun bindUi(view: View, item: MessageViewItem.CharacterNarration) {
            val binding = MessageCharacterNarrationViewHolderBinding.bind(view)
            bindUi(binding, item)
        }

        private fun bindUi(
            binding: MessageCharacterNarrationViewHolderBinding,
            narration: MessageViewItem.CharacterNarration
        ) {
            updateMargins(binding, narration.avatar)
            updateName(binding, narration.avatar)
        }

        private fun updateMargins(
            binding: MessageCharacterNarrationViewHolderBinding,
            avatar: Avatar
        ) {
            // Both branches require shouldShowAvatar to be false, so the margin is GONE exactly
            // when the avatar is hidden. For example, name shown and avatar hidden gives GONE,
            // while name hidden and avatar shown gives VISIBLE.
            when {
                (!avatar.shouldShowName && !avatar.shouldShowAvatar) || (avatar.shouldShowName && !avatar.shouldShowAvatar) -> {
                    binding.bottomMargin.visibility = View.GONE
                }
                else -> {
                    binding.bottomMargin.visibility = View.VISIBLE
                }
            }
        }

        private fun updateName(
            binding: MessageCharacterNarrationViewHolderBinding,
            avatar: Avatar
        ) {
            // GONE rather than INVISIBLE, so a hidden name takes no space in the layout.
            if (avatar.shouldShowName) {
                binding.characterName.visibility = View.VISIBLE
                binding.characterName.text = avatar.name
            } else {
                binding.characterName.visibility = View.GONE
            }
        }
    }
}
