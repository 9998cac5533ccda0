/*
 * Wraps the injected computation and I/O executors as RxJava schedulers and adds one for the
 * Android main thread. Each scheduler is built lazily on its first request.
 */
package net.solbeno.core.impl

import android.os.Looper
import dagger.Reusable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import net.solbeno.core.api.ExecutorServices
import net.solbeno.core.api.RxSchedulers

@Reusable
class CoreRxSchedulers @Inject constructor(executors: ExecutorServices) : RxSchedulers {

    private val cmp: Scheduler by lazy { Schedulers.from(executors.computation()) }
    private val io: Scheduler by lazy { Schedulers.from(executors.io()) }
    /**
     * The true flag posts work as asynchronous messages, so it is not held behind synchronization
     * barriers on the main looper.
     */
    private val main: Scheduler by lazy { AndroidSchedulers.from(Looper.getMainLooper(), true) }

    override fun io() = io

    override fun computation() = cmp

    override fun main() = main
}
