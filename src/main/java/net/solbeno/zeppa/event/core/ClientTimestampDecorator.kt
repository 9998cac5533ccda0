package net.solbeno.zeppa.event.core

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * This decorator adds client timestamps by first recording the duration since a reference point until the time when
 * the event happened, then adds the elapsed time since the last server time synchronization,
 * finally adds this server time.
 *
 * In short, the decorated event is t + (R - s), where
 *  t = time when the event happened (since an arbitrary reference point)
 *  s = time of past synchronization (since an arbitrary reference point)
 *  R = a remote server time with ms UNIX epochs
 */
class ClientTimestampDecorator(
    val logger: EventLogger,
    private val timer: Timer,
    queueSizeLimit: Int = 1024,
    private val eventOnOverflow: LoggableEvent? = null,
    private val onSynchronize: (Long) -> Unit = { },
    private val onSynchronizeToFallback: (Long) -> Unit = { }
) : EventLogger {

    private val timestampDecorator = ClientTimestampQueueDecorator()
    private val gate = when (eventOnOverflow) {
        null -> EventGate(queueSizeLimit, timestampDecorator)
        else -> LoggingEventGate(eventOnOverflow, timestampDecorator, queueSizeLimit)
    }

    override fun log(event: LoggableEvent) {
        // The time is read here, before gating, so queued events keep the moment they were logged
        // rather than when the gate opens.
        val elapsedTimeAtLog = timer.elapsedMillisecondsFromReferencePoint()
        // The duration must be buffered before the gate sees the event, because the inner logger
        // polls one duration per forwarded event.
        timestampDecorator.bufferNextEventTime(elapsedTimeAtLog)
        gate.log(event)
    }

    override fun identifyUser(properties: Properties) = logger.identifyUser(properties)

    /**
     * Do not willy-nilly call this. Only use when the server's clock is known to be synchronous
     * to this client clock. Otherwise, call [synchronizeToFallbackTime].
     *
     * @param serverTimeNow milliseconds epoch server time now
     */
    fun synchronizeTime(serverTimeNow: Long) {
        // Synchronize before opening the gate so flushed events already have a reference time.
        timestampDecorator.synchronize(serverTimeNow, timer.elapsedMillisecondsFromReferencePoint())
        onSynchronize.invoke(serverTimeNow)
        gate.open()
    }

    /**
     * If the server time isn't available, this fallback variant can be used when it's
     * acceptable to use the fallback implementation of the [timer]'s reference point.
     *
     * Try to avoid calling this. See [Timer.fallbackEpochMillisecondsNow] and
     * [Timer.elapsedMillisecondsFromReferencePoint] for more.
     */
    fun synchronizeToFallbackTime() {
        val timeNow = timer.fallbackEpochMillisecondsNow()
        timestampDecorator.synchronize(timeNow, timer.elapsedMillisecondsFromReferencePoint())
        onSynchronizeToFallback.invoke(timeNow)
        gate.open()
    }

    private inner class ClientTimestampQueueDecorator : EventLogger {

        private var serverTimeAtSync: Long? = null
        private var elapsedTimeAtSync: Long? = null
        private val durations = ConcurrentLinkedQueue<Long>()

        @Synchronized
        fun bufferNextEventTime(duration: Long) {
            durations.add(duration)
            // A logging gate may add one overflow event beyond the limit, so the duration queue
            // keeps one extra slot for it.
            val eventOnOverflowBufferRoom = if (eventOnOverflow != null) 1 else 0
            // Drops the oldest duration in step with the gate dropping its oldest queued entry,
            // keeping durations aligned with events.
            if (durations.size > gate.queueSizeLimit + eventOnOverflowBufferRoom) {
                durations.poll()
            }
        }

        @Synchronized
        fun synchronize(serverTime: Long, elapsedTime: Long) {
            serverTimeAtSync = serverTime
            elapsedTimeAtSync = elapsedTime
        }

        override fun log(event: LoggableEvent) {
            // durations are always put into the queue before logging events to the gate
            val elapsedTimeAtLog = durations.poll()
            val serverTimeAtSync = serverTimeAtSync!! // may log before time sync - NPE here can happen
            val timeSinceSync = elapsedTimeAtSync!!
            // Example: sync at server time 1,000,000 with elapsed 500; an event at elapsed 800
            // gets 1,000,300.
            val clientTime = serverTimeAtSync + (elapsedTimeAtLog - timeSinceSync)
            // The event is copied so the caller's instance keeps its own timestamp.
            logger.log(event.copy().apply { setClientTimestamp(clientTime) })
        }

        override fun identifyUser(properties: Properties) = throw NotImplementedError("This operation is currently not in use")
    }
}
