package net.solbeno.shortz.ui.viewholder.promolist

import android.content.res.Resources
import net.solbeno.ui.core.R

/**
 * Sizes promo list items so that neighbours peek in from both sides of the available width.
 */
class PromoListSizer(resources: Resources, availableWidth: Int, itemCount: Int) {

    /**
     * Two margins per item plus the two side margins of the list, and a peek on each side: with
     * width 1000, margin 16 and peek 40, the width is 1000 - 64 - 80 = 856.
     */
    val itemWidth: Int = availableWidth - (itemMargin(resources) * 4) - (peek(resources) * 2)

    /**
     * The item margin. This will be the plain item margin if we have more than 1 item,
     * otherwise itemMargin * 2 plus peek.
     */
    val itemMargin: Int = if (itemCount <= 1) {
        // With a single item there is nothing to peek, so the margin absorbs the peek and an extra
        // margin to centre the item at the same width.
        itemMargin(resources).times(2) + peek(resources)
    } else {
        itemMargin(resources)
    }

    /**
     * The extra offset used for the first and last item. peek with itemMargin.
     */
    val itemOffset: Int = itemMargin(resources) + peek(resources)

    private fun peek(resources: Resources) = resources.getDimensionPixelSize(R.dimen.promo_list_peek)

    private fun itemMargin(resources: Resources) =
        resources.getDimensionPixelSize(R.dimen.promo_list_item_margin_horizontal)
}
