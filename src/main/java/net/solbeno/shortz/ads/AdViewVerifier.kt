/*
 * Verifies an ad view id and reports the outcome as a Completable.
 */
package net.solbeno.shortz.ads

import io.reactivex.rxjava3.core.Completable

interface AdViewVerifier {
    fun verify(adViewId: String): Completable
}
