/*
 * Adds saving all layout states found in a RecyclerView at once.
 */
package net.solbeno.ui.core.state

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewLayoutStateHolder : LayoutStateHolder {
    fun save(recyclerView: RecyclerView)
}
