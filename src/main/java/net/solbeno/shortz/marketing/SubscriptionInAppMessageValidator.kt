/*
 * Decides whether an in-app message may be shown. A message tagged with MarketingTags.SUBSCRIPTION
 * is hidden when the user's subscription token is a Success, and every other message passes.
 */
package net.solbeno.shortz.marketing

import dagger.Reusable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.marketing.inapp.InAppMessage
import net.solbeno.marketing.inapp.InAppMessageDisplayValidator
import net.solbeno.subscription.SubscriptionApi

@Reusable
class SubscriptionInAppMessageValidator @Inject constructor(
    private val subscriptionApi: SubscriptionApi
) : InAppMessageDisplayValidator {

    override fun isValid(inAppMessage: InAppMessage): Single<Boolean> {
        return if (inAppMessage.tags.contains(MarketingTags.SUBSCRIPTION)) {
            // Only the first emitted token counts: a Success token gives false, and any other
            // token gives true.
            subscriptionApi.subscriptionToken()
                .firstOrError()
                .map { token -> token !is SubscriptionApi.Token.Success }
                .onErrorResumeNext {
                    // An empty token stream or any error lets the message show.
                    Single.just(true)
                }
        } else {
            Single.just(true)
        }
    }
}
