/*
 * Relays values through a UnicastProcessor, which buffers them until its one subscriber arrives.
 * When that subscriber cancels, a fresh processor replaces it, and defer hands each new subscriber
 * whichever processor is current. Every read and write of processor happens under the instance
 * lock.
 */
package net.solbeno.core.ktx

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.UnicastProcessor
import net.solbeno.core.api.FlowableProcessorFacade

/**
 * Keeps the values pushed while nobody listens and hands them to the next subscriber; one
 * subscriber at a time, and a new one takes over after the previous one leaves.
 */
class BufferingWhileNotConsumedRelay<T : Any> : FlowableProcessorFacade<T> {

    private var processor = UnicastProcessor.create<T>()
    private val flowable = Flowable.defer { synchronized(this) { processor } }
        .doOnCancel { synchronized(this) { processor = UnicastProcessor.create() } }

    override fun onNext(value: T) = synchronized(this) { processor.onNext(value) }

    override fun asFlowable(): Flowable<T> = flowable
}
