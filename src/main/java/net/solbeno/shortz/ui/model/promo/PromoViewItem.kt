/*
 * Promo display data whose fields all default, so PromoViewItem() builds an empty item.
 */
package net.solbeno.shortz.ui.model.promo

data class PromoViewItem(
    val title: String = "",
    val subtitle: String? = null,
    val imageUrl: String = "",
    val deeplink: String = "",
)
