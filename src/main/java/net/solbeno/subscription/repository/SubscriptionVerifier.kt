/*
 * Contract for verifying a list of subscriptions asynchronously, declared together with two
 * related exception types.
 */
package net.solbeno.subscription.repository

import io.reactivex.rxjava3.core.Single

interface SubscriptionVerifier {

  fun verify(subscriptions: List<Subscription>): Single<SubscriptionVerification>

  object InvalidSubscriptionToken : Exception()

  data class ConnectionError(override val message: String) : Exception(message)
}
