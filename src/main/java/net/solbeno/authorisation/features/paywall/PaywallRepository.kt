/*
 * Declares the paywall source: getPaywall returns a Single that emits the Paywall for the given
 * PaywallType.
 */
package net.solbeno.authorisation.features.paywall

import io.reactivex.rxjava3.core.Single
import net.solbeno.authorisation.features.paywall.model.Paywall
import net.solbeno.authorisation.features.paywall.model.PaywallType

interface PaywallRepository {
    fun getPaywall(type: PaywallType): Single<Paywall>
}
