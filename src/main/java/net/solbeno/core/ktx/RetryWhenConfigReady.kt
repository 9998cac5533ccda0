package net.solbeno.core.ktx

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.RxSchedulers
import org.reactivestreams.Publisher

/**
 * Retries when [ConfigApi.config] emits a state which is successful, only [attemptsCount] times with a delay of [initialInterval] that
 * is increased exponentially with [exponentialBase].
 *
 * Example: 1st retry after 1 sec, 2nd after 1 * (^2) seconds = 2 sec, 3rd after 2 * 2 seconds = 4 sec, and so on until [attemptsCount] is reached.
 *
 * Caution when applying on blocking threads.
 */
class RetryWhenConfigReady(
    private val configApi: ConfigApi,
    private val schedulers: RxSchedulers,
    initialInterval: Long = 1000L,
    private val exponentialBase: Float = 2f,
    private val attemptsCount: Int = 3
) : Function<Flowable<in Throwable>, Publisher<*>> {

    /**
     * This is shared state that persists across apply calls, so a reused instance keeps the grown
     * delay.
     */
    private var interval: Long = initialInterval

    override fun apply(errors: Flowable<in Throwable>): Publisher<*> {
        // The error is emitted only after every zipped attempt has run, so the retry ends with it
        // after attemptsCount tries.
        return Single.error<Unit>(RuntimeException("All $attemptsCount attempts failed."))
            .startWith(Flowable.zip(errors, attempts()) { _, _ -> Unit })
            .switchMapMaybe { Maybe.timer(interval, TimeUnit.MILLISECONDS, schedulers.computation()) }
            .doOnNext { interval = (interval * exponentialBase).toLong() }
            .flatMapMaybe {
                // Each retry waits for the first successful config state after the delay.
                configApi.config()
                    .state()
                    .filter { it is AppConfig.State.Success }
                    .firstElement()
            }
    }

    /**
     * zip with this range caps the number of retries at attemptsCount, and zero attempts fails at
     * once.
     */
    private fun attempts(): Flowable<Int> = Flowable.range(0, attemptsCount)
}
