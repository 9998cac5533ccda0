/*
 * A RecyclerView decoration that gives every item the same fixed padding on each side.
 */
package net.solbeno.ui.core.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same offsets, in pixels, around every item of the list.
 */
class OffsetItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets the same offsets, so neighbours are separated by the sum: a top of 8
        // plus a bottom of 8 leaves 16 pixels between two rows.
        outRect.set(left, top, right, bottom)
    }

    companion object {
        fun allOf(offset: Int) = OffsetItemDecoration(offset, offset, offset, offset)
    }
}
