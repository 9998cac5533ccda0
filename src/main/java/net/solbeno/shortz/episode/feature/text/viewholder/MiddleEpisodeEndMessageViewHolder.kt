/*
 * Shows the middle episode-end marker; its only setup is a bottom padding applied at construction,
 * and bind just stores the item and makes the view visible.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.view.View

import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class MiddleEpisodeEndMessageViewHolder(
    val containerView: View,
    bottomPadding: Int
) : BaseMessageViewHolder<MessageViewItem.EpisodeEnd.Middle>(containerView) {

    companion object {
        val LAYOUT = R.layout.message_episode_end_middle_view_holder

        /**
         * Does nothing, as this layout has no item data to fill in.
         */
        fun bindUi() {}

    }

    override lateinit var contentItem: MessageViewItem.EpisodeEnd.Middle

    /**
     * Replaces only the bottom padding and keeps the layout's padding on the other three sides.
     */
    init {
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.paddingTop,
            itemView.paddingRight,
            bottomPadding
        )
    }

    override fun bind(item: MessageViewItem.EpisodeEnd.Middle) {
        contentItem = item
        itemView.visibility = View.VISIBLE
    }
}
