/*
 * Adapts a diffed list to RecyclerView rows whose layout varies per item. viewTypeFactory maps
 * each item to a layout resource that serves as the view type. onCreateViewHolder inflates that
 * layout and hands the view and type to vhFactory, and vhBinder fills the holder. Optional hooks
 * run on attach, detach and recycle. The inflater is taken from the RecyclerView's context on
 * attach, so holders can be created only after that.
 */
package net.solbeno.ui.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class GenericMultiTypeListAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val vhFactory: (View, Int) -> VH,
    private val vhBinder: (VH, T, Int, Any?) -> Unit,
    private val viewTypeFactory: (T) -> Int,
    private val vhAttached: (VH) -> Unit = {},
    private val vhDetached: (VH) -> Unit = {},
    private val vhRecycler: (VH) -> Unit = {},
) : ListAdapter<T, VH>(diffCallback) {

    private lateinit var inflater: LayoutInflater

    // The view type doubles as the layout resource to inflate.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return vhFactory(inflater.inflate(viewType, parent, false), viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // The returned value is inflated as a layout, so it must be a valid layout resource id.
        return viewTypeFactory(getItem(position))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        vhBinder(holder, getItem(position), position, null)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Only the first payload reaches vhBinder, and later payloads are dropped.
        vhBinder(holder, getItem(position), position, payloads.firstOrNull())
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        inflater = LayoutInflater.from(recyclerView.context)
    }

    // A null item throws IllegalStateException, so view type lookup and binding fail rather than
    // skip it.
    override fun getItem(position: Int): T = super.getItem(position) ?: error("Placeholders not supported")

    override fun onViewAttachedToWindow(holder: VH) {
        // Each hook runs before the base class handles the event.
        vhAttached(holder)
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        vhDetached(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: VH) {
        vhRecycler(holder)
        super.onViewRecycled(holder)
    }
}
