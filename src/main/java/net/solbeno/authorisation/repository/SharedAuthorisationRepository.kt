/*
 * Keeps the selected SKU in a BehaviorProcessor that starts as NoSku, so each new subscriber first
 * receives the latest state. setSkuDetails pushes a Success, and skuDetails exposes the processor
 * read-only through hide.
 */
package net.solbeno.authorisation.repository

import com.android.billingclient.api.SkuDetails
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import net.solbeno.authorisation.repository.AuthorisationRepository.SkuState
import javax.inject.Inject

class SharedAuthorisationRepository @Inject constructor() : AuthorisationRepository {

    private val selectedSkuDetail: BehaviorProcessor<SkuState> = BehaviorProcessor.createDefault(
        SkuState.NoSku
    )

    override fun setSkuDetails(skuDetails: SkuDetails) {
        selectedSkuDetail.offer(SkuState.Success(skuDetails))
    }

    override fun skuDetails(): Flowable<SkuState> = selectedSkuDetail.hide()
}
