/*
 * Retrofit endpoint that POSTs a SubscriptionRequest body and emits the decoded
 * SubscriptionVerification once.
 */
package net.solbeno.subscription.repository

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionService {

  @POST("subscriptions")
  fun verifySubscription(@Body request: SubscriptionRequest): Single<SubscriptionVerification>
}
