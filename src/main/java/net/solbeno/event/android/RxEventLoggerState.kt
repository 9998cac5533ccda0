/*
 * Keeps the latest logger-initialized flag and gives it to each new subscriber, with calls to
 * onNext from several threads serialized.
 */
package net.solbeno.event.android

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor

class RxEventLoggerState {

    private val loggerInitializedRelay: FlowableProcessor<Boolean> = BehaviorProcessor.create<Boolean>().toSerialized()

    fun loggerInitialized(): Flowable<Boolean> {
        // A slow subscriber keeps only the newest flag and does not fail.
        return loggerInitializedRelay.onBackpressureLatest()
    }

    fun offerLoggerInitialized(initialized: Boolean) {
        loggerInitializedRelay.onNext(initialized)
    }
}
