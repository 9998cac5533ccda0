package net.solbeno.story

import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.ui.core.viewholder.BindableViewHolder

/** Bind model to the more from author view holder. */
private object MoreFromAuthorBinder : (BindableViewHolder<StoryViewItem>, StoryViewItem, Any?) -> Unit by {
        /**
         * The third argument, the change payload, is ignored, so every bind redraws the whole
         * item.
         */
        holder: BindableViewHolder<StoryViewItem>,
        item: StoryViewItem,
        _ ->
    holder.bind(item)
}
