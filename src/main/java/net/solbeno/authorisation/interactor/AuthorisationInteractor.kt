package net.solbeno.authorisation.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Reports authorisation derived from the subscription token and can clear pending purchases.
 */
interface AuthorisationInteractor {

    /**
     * Emits the current authorisation [State] and all following state changes
     */
    fun authorisationState(): Flowable<State>

    /**
     * Checks if there are some pending purchases and refreshes the user subscription status.
     */
    fun cleanupPendingPurchases(): Completable

    sealed class State {
        data class Authorised(val token: String) : State()
        /**
         * verificationConnectionError is true only when the token check failed for lack of a
         * connection.
         */
        data class NotAuthorised(
            val verificationConnectionError: Boolean = false
        ) : State()
    }
}
