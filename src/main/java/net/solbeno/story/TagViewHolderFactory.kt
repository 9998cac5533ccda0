package net.solbeno.story

import android.view.View
import net.solbeno.shortz.ui.viewholder.tag.TagViewHolder

/*
 * Factory responsible for generating view holder for tag items
 */
private object TagViewHolderFactory : (View) -> TagViewHolder by ::TagViewHolder
