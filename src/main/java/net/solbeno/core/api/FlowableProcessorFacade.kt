/*
 * Values go in through onNext and are observed through asFlowable. The T: Any bound rules out null
 * values.
 */
package net.solbeno.core.api

import io.reactivex.rxjava3.core.Flowable

interface FlowableProcessorFacade<T: Any> {
    fun onNext(value: T)
    fun asFlowable(): Flowable<T>
}
