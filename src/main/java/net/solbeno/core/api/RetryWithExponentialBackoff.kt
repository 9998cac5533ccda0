package net.solbeno.core.api

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import org.reactivestreams.Publisher
import timber.log.Timber

/**
 * Exponentially retry an operation that emits an error. The [retryCount] parameter indicates how
 * many times the operation is retried. If the operation is retried beyond the retry count,
 * it emits the last error.
 *
 * The [delayMs] indicates the time to wait after the first failed attempt before attempting
 * the second time. For the Nth attempt, delay is exponentially calculated with the formula
 * delayMs * base^(N-1).
 */
class RetryWithExponentialBackoff(
    private val retryCount: Int,
    private val delayMs: Long,
    private val scheduler: Scheduler,
    private val base: Double = 2.0
) : Function<Flowable<in Throwable>, Publisher<Long>> {

    /**
     * The returned publisher drives retryWhen: each emitted Long triggers a resubscription, and an
     * error from it ends the chain with that error.
     */
    override fun apply(errors: Flowable<in Throwable>): Publisher<Long> {
        return errors
            .observeOn(scheduler)
            .doOnSubscribe {
                Timber.d(
                    "Retrying after ${delayMs}ms with exponential backoff $retryCount times"
                )
            }
            .zipWith(Flowable.range(1, retryCount + 1), { error: Any?, attempt: Int ->
                val throwable = error as Throwable
                // zipWith pairs each error with 1..retryCount+1, so the error numbered
                // retryCount+1 is rethrown instead of retried.
                if (attempt > retryCount) {
                    Timber.d("Attempt count exceeded. Emitting error: ${throwable.message}")
                    throw throwable
                } else {
                    Timber.d("Retrying because of error: ${throwable.message}")
                    attempt
                }
            })
            .flatMap { attempt: Int ->
                val waitMillis = base.pow(attempt - 1).toLong() * delayMs
                Timber.d("Waiting ${waitMillis}ms before retry attempt $attempt...")
                Flowable.timer(waitMillis, TimeUnit.MILLISECONDS, scheduler)
            }
    }
}
