/*
 * Lets view holders that implement LayoutState keep their layout state across recycling by using
 * the shared RecyclerViewLayoutStateHolder. State is saved when a holder's view detaches and
 * handed back after every bind. Holders that don't implement LayoutState pass through untouched.
 */
package net.solbeno.paging.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.ui.core.state.LayoutState
import net.solbeno.ui.core.state.RecyclerViewLayoutStateHolder

open class LayoutStateMultiTypePagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
        private val layoutStateHolder: RecyclerViewLayoutStateHolder,
        diffCallback: DiffUtil.ItemCallback<T>,
        vhFactory: (view: View, viewType: Int) -> VH,
        vhBinder: (holder: VH, item: T, position: Int, payload: Any?) -> Unit,
        viewTypeFactory: (item: T) -> Int,
        vhRecycled: (holder: VH) -> Unit = {}
) : GenericMultiTypePagedListAdapter<T, VH>(diffCallback, vhFactory, vhBinder, viewTypeFactory, vhRecycled) {

    // Saving happens before the superclass call; the safe cast skips holders without LayoutState.
    override fun onViewDetachedFromWindow(holder: VH) {
        (holder as? LayoutState)?.also { layoutStateHolder.save(it) }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Restore runs after the item is bound, so the restored state is applied on top of the
        // content the binder just set.
        super.onBindViewHolder(holder, position)
        restoreLayoutState(holder)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        restoreLayoutState(holder)
    }

    private fun restoreLayoutState(holder: VH) {
        if (holder is LayoutState) {
            holder.onRestoreLayoutState(layoutStateHolder.restore(holder))
        }
    }
}
