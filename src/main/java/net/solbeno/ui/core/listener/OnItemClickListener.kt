/*
 * Callback for a tap on a list item, with its view and position.
 */
package net.solbeno.ui.core.listener

import android.view.View

interface OnItemClickListener<in Item> {
    fun onItemClick(
        view: View,
        item: Item,
        position: Int,
    )
}
