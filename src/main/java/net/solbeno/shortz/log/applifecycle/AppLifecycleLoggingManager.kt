/*
 * Logs one app-open event per session and one close event on each stop, all on the main thread.
 * Every open path checks and sets the shared logged flag, fetches a subscription token, and logs
 * it through LogIfApplicableConsumer. onStart first waits OPEN_DELAY_MS and logs only if no other
 * callback set the flag meanwhile. onStop logs any open still unlogged, logs close with the
 * player's first state, then clears the flag for the next session.
 */
package net.solbeno.shortz.log.applifecycle

import android.content.Intent
import android.os.Bundle
import androidx.annotation.MainThread
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.RxSchedulers
import net.solbeno.media.api.MediaApi
import net.solbeno.subscription.SubscriptionApi

@Singleton
class AppLifecycleLoggingManager @Inject constructor(
    internal val subscriptionApi: SubscriptionApi,
    private val mediaApi: MediaApi,
    internal val schedulers: RxSchedulers,
    internal val logger: AppLifecycleLogger,
) {

    /**
     * True once an open log has been requested this session; each open path checks it first, and
     * only onStop resets it to false.
     */
    internal var logged = false

    /**
     * Pending onStart timer, nulled by AfterOpenAppDelayConsumer after it fires, or disposed by
     * onStop or a later onStart.
     */
    internal var disposableDelay: Disposable? = null

    /**
     * Pending token fetch for an open log; each new request disposes the previous one, so at most
     * one is in flight.
     */
    internal var disposableSubscriptionToken: Disposable? = null

    /**
     * Pending player-state read for the close log; WithPlayerStateConsumer nulls it once logged.
     */
    internal var disposablePlayerState: Disposable? = null

    // Logs the open event after a short delay unless another callback has already logged it.
    @MainThread
    fun onStart() {
        if (logged) return

        disposableDelay?.dispose()
        // Example: onStart at 0 ms then onStop at 300 ms disposes this timer and onStop logs the
        // open instead; with no stop, the open is logged at 500 ms. Timer errors complete without
        // logging.
        disposableDelay = Single.timer(OPEN_DELAY_MS, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.main())
            .onErrorComplete()
            .doOnSuccess(
                AfterOpenAppDelayConsumer(
                    action = {
                        if (!logged) {
                            // The flag is re-checked just above because onCreate or onNewIntent
                            // may have logged during the delay.
                            logged = true
                            disposableSubscriptionToken?.dispose()
                            disposableSubscriptionToken = subscriptionApi.subscriptionToken()
                                .observeOn(schedulers.main())
                                .subscribe(
                                    LogIfApplicableConsumer(
                                        log = { logger.logOpen(it) },
                                        manager = this,
                                    )
                                )
                        }
                    },
                    manager = this,
                )
            )
            .subscribe()
    }

    @MainThread
    fun onStop() {
        // Stops a pending delayed open from firing after the stop; the open is logged right below
        // if nothing logged it yet.
        disposableDelay?.dispose()
        if (!logged) {
            logged = true
            disposableSubscriptionToken?.dispose()
            disposableSubscriptionToken = subscriptionApi.subscriptionToken()
                .observeOn(schedulers.main())
                .subscribe(
                    LogIfApplicableConsumer(
                        log = { logger.logOpen(it) },
                        manager = this,
                    )
                )
        }
        disposablePlayerState?.dispose()
        // Only the first emitted state is taken, giving one close log per stop.
        disposablePlayerState = mediaApi.audioPlayer().state()
            .firstElement()
            .observeOn(schedulers.main())
            .subscribe(
                WithPlayerStateConsumer(
                    action = { logger.logClose(it) },
                    manager = this,
                )
            )
        // Cleared so the next open callback can log a new open.
        logged = false
    }

    @MainThread
    fun onCreate(intent: Intent?, savedInstanceState: Bundle?) {
        // A non-null savedInstanceState skips logging here, leaving the open to the other
        // callbacks.
        if (savedInstanceState == null && !logged) {
            logged = true
            disposableSubscriptionToken?.dispose()
            disposableSubscriptionToken = subscriptionApi.subscriptionToken()
                .observeOn(schedulers.main())
                .subscribe(
                    LogIfApplicableConsumer(
                        log = { logger.logOpenWithIntent(intent, it) },
                        manager = this,
                    )
                )
        }
    }

    @MainThread
    fun onNewIntent(intent: Intent) {
        // Same guard as onCreate without the bundle check, so this intent is logged only if
        // nothing logged this session.
        if (!logged) {
            logged = true
            disposableSubscriptionToken?.dispose()
            disposableSubscriptionToken = subscriptionApi.subscriptionToken()
                .observeOn(schedulers.main())
                .subscribe(
                    LogIfApplicableConsumer(
                        log = { logger.logOpenWithIntent(intent, it) },
                        manager = this,
                    )
                )
        }
    }

    companion object {
        /**
         * How long onStart waits before logging an open on its own.
         */
        private const val OPEN_DELAY_MS = 500L
    }
}
