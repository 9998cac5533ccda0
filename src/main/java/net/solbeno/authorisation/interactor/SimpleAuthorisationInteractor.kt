/*
 * Turns the subscription token stream into an authorisation state stream that all callers share.
 * Only a Success token counts as authorised, and ConnectionError flags the connection problem.
 * Cleanup of pending purchases is handed straight to SubscriptionApi.
 */
package net.solbeno.authorisation.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.authorisation.interactor.AuthorisationInteractor.State
import net.solbeno.subscription.SubscriptionApi

class SimpleAuthorisationInteractor @Inject constructor(
    private val subscriptionApi: SubscriptionApi
) : AuthorisationInteractor {
    /**
     * If the [SubscriptionApi] has the token then user is authorised,
     * otherwise - he is not.
     */
    private val state: Flowable<State> = subscriptionApi.subscriptionToken()
        .map { token ->
            when (token) {
                is SubscriptionApi.Token.Success -> State.Authorised(token.token)
                is SubscriptionApi.Token.None -> State.NotAuthorised()
                is SubscriptionApi.Token.PendingPurchase -> State.NotAuthorised()
                is SubscriptionApi.Token.ConnectionError -> State.NotAuthorised(true)
                is SubscriptionApi.Token.NeverChecked -> error("Contract violation. This should not happen.")
            }
        }
        .replay(1)
        .autoConnect()

    /**
     * replay(1).autoConnect() subscribes upstream on the first call and gives each later
     * subscriber the latest state at once. A NeverChecked token makes map throw, which ends this
     * shared stream with an error for every subscriber.
     */
    override fun authorisationState(): Flowable<State> = state

    override fun cleanupPendingPurchases(): Completable {
        return subscriptionApi.cleanupPendingPurchases()
    }
}
