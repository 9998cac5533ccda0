/*
 * Binds each module item to its view holder through bind, ignoring the position and payload
 * arguments the adapter passes.
 */
package net.solbeno.shortz.landing.ui

import net.solbeno.shortz.ui.model.module.ModuleViewItem
import net.solbeno.ui.core.viewholder.BindableViewHolder

internal object ModuleItemBinder : (
    BindableViewHolder<ModuleViewItem>,
    ModuleViewItem,
    Int,
    Any?
) -> Unit {

    override fun invoke(
        vh: BindableViewHolder<ModuleViewItem>,
        item: ModuleViewItem,
        position: Int,
        payload: Any?
    ) {
        vh.bind(item)
    }
}
