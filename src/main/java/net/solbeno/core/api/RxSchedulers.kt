package net.solbeno.core.api

import io.reactivex.rxjava3.core.Scheduler

/**
 * Schedulers shared by the app so work runs on bounded pools instead of creating threads per
 * caller.
 */
interface RxSchedulers {

    /**
     * Global scheduler for network I/O.
     */
    fun io(): Scheduler

    /**
     * Global scheduler for dedicated computation that may or may not be CPU bound.
     */
    fun computation(): Scheduler

    /**
     * Observe on the Android main-thread. May be used in order to change observable source
     * environment prior to building the observable.
     */
    fun main(): Scheduler
}
