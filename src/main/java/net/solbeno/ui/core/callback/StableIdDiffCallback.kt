/*
 * A DiffUtil item callback for RecyclerView lists of HasStableId items, which takes identity from
 * the id and change detection from equals.
 */
package net.solbeno.ui.core.callback

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import net.solbeno.models.HasStableId

/**
 * Two items are the same item when their stable ids match; their contents are the same when they
 * are equal.
 */
class StableIdDiffCallback<T : HasStableId> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.id == newItem.id

    /**
     * Relies on T's equals; for a type without its own equals, this compares references only.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
