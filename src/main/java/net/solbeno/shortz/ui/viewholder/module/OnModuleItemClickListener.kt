/*
 * Callback reporting a click on an item inside a module, with its position.
 */
package net.solbeno.shortz.ui.viewholder.module

import net.solbeno.shortz.ui.model.module.ModuleViewItem

fun interface OnModuleItemClickListener<Item> {
    fun onClick(
        module: ModuleViewItem,
        item: Item,
        position: Int,
    )
}
