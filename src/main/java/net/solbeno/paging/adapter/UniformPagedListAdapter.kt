/*
 * Pages items that all share one layout. onCreateViewHolder inflates layoutRes and wraps it with
 * vhFactory, and both bind paths pass the item to vhBinder. The inflater is only set once the
 * adapter is attached to a RecyclerView.
 */
package net.solbeno.paging.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class UniformPagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val layoutRes: Int,
    private val vhFactory: (View) -> VH,
    private val vhBinder: (holder: VH, item: T, payload: Any?) -> Unit
) : PagingDataAdapter<T, VH>(diffCallback) {

    /**
     * Set in onAttachedToRecyclerView, so creating a holder before attachment throws.
     */
    private lateinit var inflater: LayoutInflater

    /**
     * viewType is ignored; every holder gets layoutRes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return vhFactory(inflater.inflate(layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Null items (placeholders) skip binding, so the holder keeps whatever it showed before.
        getItem(position)?.also {
            vhBinder(holder, it, null)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        getItem(position)?.also {
            // Only the first payload reaches the binder; any others in the list are ignored.
            vhBinder(holder, it, payloads.firstOrNull())
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        inflater = LayoutInflater.from(recyclerView.context)
    }
}
