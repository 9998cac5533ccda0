/*
 * Keeps the latest consent links in a BehaviorProcessor, so every new subscriber to consentData
 * first gets the most recent value; hide() lets callers read the stream but not push to it.
 */
package net.solbeno.shortz.ads

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MoPubAdConsent @Inject constructor() : AdConsent, AdConsentMutator {
    private val consentInfoRelay = BehaviorProcessor.create<ConsentData>()

    override fun consentData(): Flowable<ConsentData> = consentInfoRelay.hide()

    override fun emitConsentData(consentData: ConsentData) = consentInfoRelay.onNext(consentData)
}
