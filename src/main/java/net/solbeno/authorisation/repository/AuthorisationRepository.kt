package net.solbeno.authorisation.repository

import com.android.billingclient.api.SkuDetails
import io.reactivex.rxjava3.core.Flowable

/**
 * Holds the billing SKU the user selected and publishes it as a stream of SkuState; NoSku means
 * none is chosen yet.
 */
interface AuthorisationRepository {
    fun setSkuDetails(skuDetails: SkuDetails)
    fun skuDetails(): Flowable<SkuState>

    sealed class SkuState {
        data class Success(val skuDetails: SkuDetails) : SkuState()
        object NoSku : SkuState()
    }
}
