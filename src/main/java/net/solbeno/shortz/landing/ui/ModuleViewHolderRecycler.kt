/*
 * Lets the adapter release a module view holder by calling its recycle method.
 */
package net.solbeno.shortz.landing.ui

import net.solbeno.shortz.ui.model.module.ModuleViewItem
import net.solbeno.ui.core.viewholder.BindableViewHolder

internal object ModuleViewHolderRecycler : (
    BindableViewHolder<ModuleViewItem>
) -> Unit {

    override fun invoke(vh: BindableViewHolder<ModuleViewItem>) {
        vh.recycle()
    }
}
