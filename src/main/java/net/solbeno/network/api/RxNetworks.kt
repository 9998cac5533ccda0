/*
 * Declares a stream of connectivity states, each either Available or Unavailable.
 */
package net.solbeno.network.api

import io.reactivex.rxjava3.core.Flowable

interface RxNetworks {
    sealed class State {
        object Available : State()
        object Unavailable : State()
    }

    fun networkState(): Flowable<State>
}
