/*
 * Exposes consent data as a Flowable that consumers subscribe to.
 */
package net.solbeno.shortz.ads

import io.reactivex.rxjava3.core.Flowable

interface AdConsent {
    fun consentData(): Flowable<ConsentData>
}
