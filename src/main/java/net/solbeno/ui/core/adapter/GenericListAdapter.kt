/*
 * Adapts a diffed list to RecyclerView rows of a single layout. Each row is inflated from
 * layoutRes, wrapped by vhFactory, and filled by vhBinder with the item, its position and an
 * optional payload.
 */
package net.solbeno.ui.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open class GenericListAdapter<T : Any?, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val layoutRes: Int,
    private val vhFactory: (View) -> VH,
    private val vhBinder: (VH, T, Int, Any?) -> Unit
) : ListAdapter<T, VH>(diffCallback) {

    /**
     * Set only in onAttachedToRecyclerView, so creating a holder before the adapter is attached
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var inflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return vhFactory(inflater.inflate(layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Null items are never passed to vhBinder, so their holder is not rebound.
        getItem(position)?.let { item ->
            vhBinder(holder, item, position, null)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        getItem(position)?.let { item ->
            vhBinder(holder, item, position, payloads.firstOrNull())
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        inflater = LayoutInflater.from(recyclerView.context)
    }
}
