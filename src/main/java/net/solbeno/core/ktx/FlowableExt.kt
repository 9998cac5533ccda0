/*
 * Wraps a blocking producer as a one-item Flowable. The value from block is emitted and then
 * completed, and an exception goes to tryOnError.
 */
package net.solbeno.core.ktx

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

object FlowableExt {
    fun <T : Any> fromCallable(
        mode: BackpressureStrategy = BackpressureStrategy.LATEST,
        block: () -> T
    ): Flowable<T> = flowableOf(mode) {
        try {
            it.onNext(block())
            it.onComplete()
        } catch (e: Exception) {
            it.tryOnError(e)
        }
    }
}
