/*
 * Runs config fetches on the io scheduler, either repeatedly on a timer or once on demand. Each
 * kind keeps its subscription in its own CompositeDisposable, so rescheduling one kind leaves the
 * other running, and cancelAllUpdates clears both. Periodic fetches wait for an available network
 * on each tick and retry with growing delays after errors. Forced fetches run once and swallow any
 * error.
 */
package net.solbeno.config.impl

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.pow
import net.solbeno.config.api.ConfigScheduler
import net.solbeno.config.api.ConfigTrigger
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.network.api.RxNetworks
import timber.log.Timber

@Singleton
class RxConfigScheduler @Inject constructor(
    private val fetcher: ConfigFetcher,
    private val schedulers: RxSchedulers,
    private val networks: RxNetworks
) : ConfigScheduler {

    /**
     * Holds at most one periodic pipeline, because each schedule call clears it before adding.
     */
    private val periodicDisposable = CompositeDisposable()
    /**
     * Holds at most one forced fetch; clearing it disposes a fetch still in flight.
     */
    private val forceDisposable = CompositeDisposable()

    override fun schedulePeriodicUpdates(interval: Long, delay: Long) {
        // First of all clearing currently scheduled updates to ensure disposable holds only
        // one fetcher
        periodicDisposable.clear()
        // The first tick comes after delay seconds, then every interval seconds. switchMap drops a
        // tick's wait for network when the next tick arrives, and take(1) gives one fetch per
        // tick. On error the whole chain is resubscribed, so the delay restarts. The retry counter
        // is never reset: the first failure waits 5 s, the second 25 s, the third 125 s.
        periodicDisposable.add(
            Flowable.interval(delay, interval, TimeUnit.SECONDS)
                .doOnNext { Timber.d("Periodic schedule emission") }
                .switchMap { networks.networkState().filter { it is RxNetworks.State.Available }.take(1) }
                .flatMapCompletable { fetcher.fetch(ConfigTrigger.APP_REFRESH) }
                // Retry forever, waiting 5^attempt seconds before each new attempt
                .retryWhen { attempts ->
                    attempts.zipWith(
                        Flowable.range(1, Integer.MAX_VALUE),
                        BiFunction<Throwable, Int, Int> { _, retries -> retries }
                    ).flatMap { retries ->
                        Flowable.timer(5.0.pow(retries).toLong(), TimeUnit.SECONDS)
                    }
                }
                .subscribeOn(schedulers.io())
                .subscribe()
        )
    }

    override fun scheduleForceUpdate(trigger: ConfigTrigger) {
        // First of all clearing currently scheduled updates to ensure disposable holds only
        // one fetcher
        forceDisposable.clear()
        // defer makes the fetch call happen at subscription time on the io thread, and
        // onErrorComplete ends the chain quietly on failure.
        Completable.defer { fetcher.fetch(trigger) }
            .onErrorComplete()
            .subscribeOn(schedulers.io())
            .subscribe()
            .addTo(forceDisposable)
    }

    override fun cancelAllUpdates() {
        // Just release scheduled periodic updates and cancel in-flight force update
        periodicDisposable.clear()
        forceDisposable.clear()
    }
}
