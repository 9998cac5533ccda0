/*
 * Provides three executors: a growable I/O pool, a fixed computation pool and a single-thread
 * serial executor. Each is created lazily on first request, and later calls return that same
 * instance for the life of this object. All their threads come from one private factory class that
 * names them by scope, sets their priority and makes them daemons. Sizes follow the device's
 * processor count, with a floor of two threads.
 */
package net.solbeno.core.impl

import dagger.Reusable
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.math.max
import net.solbeno.core.api.ExecutorServices

@Reusable
class CoreExecutorServices @Inject constructor() : ExecutorServices {

    private val io: ExecutorService by lazy {
        // With 4 processors this gives 4 core threads and a maximum of 9; idle threads above the
        // core count end after 60 seconds. The work queue has no capacity limit.
        ThreadPoolExecutor(
            /* corePoolSize    = */ max(2, Runtime.getRuntime().availableProcessors()),
            /* maximumPoolSize = */ max(2, Runtime.getRuntime().availableProcessors() * 2 + 1),
            /* keepAliveTime (s) = */ 60L,
            /* unit = */ TimeUnit.SECONDS,
            /* workQueue = */ LinkedBlockingQueue(),
            /* threadFactory = */ NamedFactory("io", Thread.MIN_PRIORITY)
        )
    }

    private val comp: ExecutorService by lazy {
        Executors.newFixedThreadPool(
            max(2, Runtime.getRuntime().availableProcessors()),
            NamedFactory("cmp", Thread.NORM_PRIORITY)
        )
    }

    /**
     * The factory's defaults give this thread minimum priority and daemon status.
     */
    private val serial: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(NamedFactory("serial"))
    }

    override fun io(): ExecutorService = io

    override fun computation(): ExecutorService = comp

    override fun serial(): ExecutorService = serial

    private class NamedFactory(
        private val scope: String,
        private val priority: Int = Thread.MIN_PRIORITY,
        private val daemonize: Boolean = true
    ) : ThreadFactory {

        /**
         * Each factory has its own counter, so numbering starts at 1 separately for each scope.
         */
        private val sequence = AtomicInteger()

        override fun newThread(r: Runnable): Thread {
            // Names read like solbeno-io-1, solbeno-io-2; the counter is shared by all threads from
            // this factory.
            return Thread(r, "solbeno-${scope}-${sequence.incrementAndGet()}").also { t ->
                t.priority = priority
                // Daemon threads do not keep the JVM running after all other threads end.
                t.isDaemon = daemonize
            }
        }
    }
}
