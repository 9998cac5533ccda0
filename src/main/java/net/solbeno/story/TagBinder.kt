package net.solbeno.story

import net.solbeno.shortz.ui.viewholder.tag.TagViewHolder

/*
 * Lambda responsible for binding adapter item (tag) to view holder
 */
private object TagBinder : (TagViewHolder, String, Int, Any?) -> Unit by { holder, tag, _, _ ->
    holder.bind(tag)
}
