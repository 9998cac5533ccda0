/*
 * Outcome of a SKU details lookup: the fetched list, or a plain failure.
 */
package net.solbeno.subscription

import com.android.billingclient.api.SkuDetails

sealed class SkuDetailsListState {
    data class Success(val skuList: List<SkuDetails>) : SkuDetailsListState()
    object Failure : SkuDetailsListState()
}
