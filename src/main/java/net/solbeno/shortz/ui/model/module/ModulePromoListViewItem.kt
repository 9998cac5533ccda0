/*
 * Module view item that carries an id, a title and a list of promo items.
 */
package net.solbeno.shortz.ui.model.module

import net.solbeno.shortz.ui.model.promo.PromoViewItem

data class  ModulePromoListViewItem(
    override val id: String,
    override val title: String,
    val items: List<PromoViewItem>,
) : ModuleViewItem(title)
