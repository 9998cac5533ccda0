package net.solbeno.paging.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * Data binding adapter that allows multiple view types and different types of data but bound to the same viewholder.
 */
open class GenericMultiTypePagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val vhFactory: (view: View, viewType: Int) -> VH,
    private val vhBinder: (holder: VH, item: T, position: Int, payload: Any?) -> Unit,
    private val viewTypeFactory: (item: T) -> Int,
    private val vhRecycled: (holder: VH) -> Unit = {}
) : PagingDataAdapter<T, VH>(diffCallback) {

    // The view type is used directly as a layout resource id, so viewTypeFactory must return a
    // valid layout id for every item.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return vhFactory(view, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypeFactory(getItemSafely(position))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        Timber.d("onBindViewHolder called without payloads")
        vhBinder(holder, getItemSafely(position), position, null)
    }

    // Only the first payload is forwarded; any further payloads in the same batch are dropped.
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        Timber.d("onBindViewHolder called with payloads=$payloads")
        vhBinder(holder, getItemSafely(position), position, payloads.firstOrNull())
    }

    // Throws instead of returning null, so binders never receive a null item; enabling
    // placeholders in the paging config would crash here.
    private fun getItemSafely(position: Int) = super.getItem(position) ?: error("Placeholders not supported")

    // The recycle callback runs before the superclass so it sees the holder while it still holds
    // its bound state.
    override fun onViewRecycled(holder: VH) {
        vhRecycled(holder)
        super.onViewRecycled(holder)
    }
}
