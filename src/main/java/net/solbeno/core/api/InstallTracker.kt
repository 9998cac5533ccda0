/*
 * Reports the install referrer as a Flowable of Referrer: either Success, which carries the
 * referrer's key/value parameters, or None.
 */
package net.solbeno.core.api

import io.reactivex.rxjava3.core.Flowable

interface InstallTracker {
    sealed class Referrer {
        data class Success(val referrer: Map<String, String>): Referrer()
        object None: Referrer()
    }

    fun referrer(): Flowable<Referrer>

    /**
     * Parameter names for reading a Success referrer map: the five standard UTM campaign keys plus
     * a custom referral id key.
     */
    companion object {
        const val SOLBENO_REFERRAL_ID = "zrefid"
        const val UTM_TERM = "utm_term"
        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_CONTENT = "utm_content"
    }
}
