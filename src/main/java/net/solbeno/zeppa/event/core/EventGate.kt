package net.solbeno.zeppa.event.core

import java.util.LinkedList

open class EventGate(
    val queueSizeLimit: Int = 1024,
    private val onOverflow: (Int, EventLogger) -> Unit = { _, _ -> }
) : EventLogger {

    // Supplies the logger up front so open() can be called without passing one.
    constructor(
        queueSizeLimit: Int,
        logger: EventLogger,
        onOverflow: (Int, EventLogger) -> Unit = { _, _ -> }
    ) : this(queueSizeLimit, onOverflow) {
        this.logger = logger
    }

    enum class Type {
        EVENT,
        USER_PROPERTY
    }

    // Starts closed, so everything is queued until open is called.
    private var open: Boolean = false
    private val events = LinkedList<LoggableEvent>()
    private val userProperties = LinkedList<Properties>()
    // Records the interleaved order of events and user properties so a flush replays them in their
    // original order.
    private val types = LinkedList<EventGate.Type>()
    private var overflow = 0
    private var overflowedUserProperties: Properties? = null

    protected lateinit var logger: EventLogger

    /**
     * If the [EventLogger.log] or [EventLogger.identifyUser] are called while this gate is open, then the log is forwarded to
     * the originally given [logger]. If called while the gate
     * is closed, the log will be enqueued.
     */

    @Synchronized
    fun open(logger: EventLogger) {
        this.logger = logger
        open()
    }

    // The backlog is flushed before opening so queued entries reach the logger ahead of new ones.
    @Synchronized
    fun open() {
        flush()
        open = true
    }

    /**
     * Disables the stored logger forwarding capabilities. Without calling [open] again, no events are forwarded.
     */
    @Synchronized
    fun close() {
        this.open = false
    }

    /**
     * If this gate is open, [EventLogger.log] is called immediately, otherwise enqueue this event.
     */
    @Synchronized
    override fun log(event: LoggableEvent) {
        if (open) {
            logger.log(event)
        } else {
            enqueue(event)
        }
    }

    @Synchronized
    private fun enqueue(event: LoggableEvent) {
        events.add(event)
        types.add(Type.EVENT)
        reduceToSizeLimit()
    }

    private fun reduceToSizeLimit() {
        // Runs after each single add, so removing one entry is enough to return to the limit.
        if (types.size <= queueSizeLimit) {
            return
        }

        when (types.pollFirst()!!) {
            Type.EVENT -> {
                events.pollFirst()
                // Counts dropped events so onOverflow can report how many were lost.
                overflow++
            }

            Type.USER_PROPERTY -> {
                // overflowed user properties are merged instead of dropped
                if (overflowedUserProperties == null) {
                    overflowedUserProperties = userProperties.pollFirst()
                } else {
                    overflowedUserProperties!!.addAll(userProperties.pollFirst())
                }
            }
        }
    }

    private fun flush() {
        // The overflow report and merged properties go out first, before the surviving queued
        // entries.
        if (overflow > 0) {
            onOverflow.invoke(overflow, logger)
            overflow = 0
        }
        if (overflowedUserProperties != null) {
            logger.identifyUser(overflowedUserProperties!!)
            overflowedUserProperties = null
        }
        types.forEach {
            when (it) {
                Type.EVENT -> logger.log(events.pollFirst())
                Type.USER_PROPERTY -> logger.identifyUser(userProperties.pollFirst())
            }
        }
        // The event and property queues are emptied by polling; only the type list needs clearing.
        types.clear()
    }

    @Synchronized
    override fun identifyUser(properties: Properties) {
        if (open) {
            logger.identifyUser(properties)
        } else {
            enqueue(properties)
        }
    }

    @Synchronized
    private fun enqueue(properties: Properties) {
        userProperties.add(properties)
        types.add(Type.USER_PROPERTY)
        reduceToSizeLimit()
    }
}
