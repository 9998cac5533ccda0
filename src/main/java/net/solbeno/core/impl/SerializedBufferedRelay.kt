/*
 * Serializes onNext calls to the wrapped relay across threads and exposes it as one shared
 * Flowable that buffers items when subscribers fall behind.
 */
package net.solbeno.core.impl

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.core.api.FlowableProcessorFacade

internal class SerializedBufferedRelay<T: Any>(
    actual: Relay<T>
) : FlowableProcessorFacade<T> {

    private val serialRelay = actual.toSerialized()
    private val bufferedFlowable = serialRelay.toFlowable(BackpressureStrategy.BUFFER)

    override fun onNext(value: T) {
        serialRelay.accept(value)
    }

    override fun asFlowable(): Flowable<T> = bufferedFlowable
}
