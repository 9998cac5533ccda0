/*
 * Turns a promo module click and its request type into a view model call, whose stream is
 * subscribed and disposed with the fragment's view lifecycle.
 */
package net.solbeno.shortz.landing.ui

import net.solbeno.arch.ktx.addTo
import net.solbeno.shortz.ui.model.module.ModulePromoViewItem
import net.solbeno.shortz.ui.viewholder.promo.PromoItemRequestType

internal class PromoItemClick(
    private val fragment: LandingFragment
) : ((ModulePromoViewItem, PromoItemRequestType) -> Unit) {

    override fun invoke(item: ModulePromoViewItem, requestType: PromoItemRequestType) {
        fragment.viewModel.onPromoItemClick(item, requestType).subscribe().addTo(fragment.viewLifecycleOwner)
    }
}
