/*
 * Maps each module item subtype to the layout constant of its view holder, and the landing
 * fragment's holder factory branches on the same constants. The when is used as an expression
 * without an else, so adding a new ModuleViewItem subtype stops this from compiling until a branch
 * is added; the fragment's factory needs a matching branch too, or it throws for the new layout.
 */
package net.solbeno.shortz.landing.ui

import net.solbeno.shortz.ui.model.module.ModuleContinueReadingViewItem
import net.solbeno.shortz.ui.model.module.ModulePromoListViewItem
import net.solbeno.shortz.ui.model.module.ModulePromoViewItem
import net.solbeno.shortz.ui.model.module.ModuleStoryListViewItem
import net.solbeno.shortz.ui.model.module.ModuleViewItem
import net.solbeno.shortz.ui.viewholder.module.ModuleContinueReadingViewHolder
import net.solbeno.shortz.ui.viewholder.module.ModulePromoListViewHolder
import net.solbeno.shortz.ui.viewholder.module.ModulePromoViewHolder
import net.solbeno.shortz.ui.viewholder.module.ModuleStoryListViewHolder

internal object ModuleLayoutResolver : (ModuleViewItem) -> Int {
    override fun invoke(item: ModuleViewItem) = when (item) {
        is ModuleStoryListViewItem -> ModuleStoryListViewHolder.LAYOUT
        is ModuleContinueReadingViewItem -> ModuleContinueReadingViewHolder.LAYOUT
        is ModulePromoViewItem -> ModulePromoViewHolder.LAYOUT
        is ModulePromoListViewItem -> ModulePromoListViewHolder.LAYOUT
    }
}
