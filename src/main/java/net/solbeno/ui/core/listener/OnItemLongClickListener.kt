/*
 * Callback for a long press on a list item; the Boolean result goes to the caller.
 */
package net.solbeno.ui.core.listener

import android.view.View

interface OnItemLongClickListener<in Item> {
    fun onItemLongClick(
        view: View,
        item: Item,
        position: Int,
    ): Boolean
}
