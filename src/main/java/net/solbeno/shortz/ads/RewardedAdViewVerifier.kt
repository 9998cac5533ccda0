/*
 * Verifies an ad view through the first AdViewVerifierService that the injected Flowable emits.
 */
package net.solbeno.shortz.ads

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class RewardedAdViewVerifier @Inject constructor(
    private val adViewVerifierService: Flowable<AdViewVerifierService>
) : AdViewVerifier {

    override fun verify(adViewId: String): Completable {
        return adViewVerifierService
            .firstOrError()
            .flatMapCompletable { it.verifyAdView(adViewId) }
    }

}
