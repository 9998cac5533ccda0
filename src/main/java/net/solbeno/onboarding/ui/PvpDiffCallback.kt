/*
 * DiffUtil uses this callback to tell which ValueProposition slides in a list were moved, kept or
 * changed.
 */
package net.solbeno.onboarding.ui

import androidx.recyclerview.widget.DiffUtil
import net.solbeno.onboarding.model.ValueProposition

/**
 * A slide is the same slide when it shows the same image; its content is the same when all of it
 * is equal.
 */
class PvpDiffCallback : DiffUtil.ItemCallback<ValueProposition>() {
    /**
     * DiffUtil calls areContentsTheSame only for pairs that pass this imageRes check.
     */
    override fun areItemsTheSame(oldItem: ValueProposition, newItem: ValueProposition) =
        oldItem.imageRes == newItem.imageRes

    /**
     * Compares with ValueProposition's equals, so any field difference causes a rebind.
     */
    override fun areContentsTheSame(oldItem: ValueProposition, newItem: ValueProposition) =
        oldItem == newItem
}
