package net.solbeno.ui.core.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * This ViewHolder is templated, which ensures (in a relatively loose fashion) it only binds items
 * of the given type.
 */
abstract class BindableViewHolder<T : Any?>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Called on a full bind and, by default, on a payload update too.
     */
    abstract fun bind(item: T)

    open fun recycle() {}

    /**
     * Default update ignores the payload and rebinds everything.
     */
    open fun update(item: T, payload: Any) {
        bind(item)
    }
}
