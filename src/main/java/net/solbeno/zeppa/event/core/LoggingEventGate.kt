package net.solbeno.zeppa.event.core

/**
 *
 * A throttling [EventGate] for a single [LoggableEvent].
 * When the gate releases, a copy of the event is made, [LoggableEvent.setCount] is called on the
 * copy with the gathered count, and the copy is passed to the logger.
 *
 * The logger is either given to the constructor or set with [setLogger].
 *
 * @param queueSizeLimit passed on to [EventGate]
 */
@Suppress("JoinDeclarationAndAssignment")
public class LoggingEventGate(
    private val event: LoggableEvent,
    queueSizeLimit: Int = 1024
) :
    EventGate(
        queueSizeLimit,
        { count, logger  ->
            event.copy().also {
                // The count goes on a copy, so the stored event stays unchanged and can be
                // released again later.
                it.setCount(count)
            }.let {
                // The logger handed to this lambda is the one given to the constructor or set with
                // setLogger.
                logger.log(it)
            }
        }
    ) {

    public constructor(
        event: LoggableEvent,
        logger: EventLogger,
        queueSizeLimit: Int = 1024
    ) : this(event, queueSizeLimit) {
        // Sets the logger right after construction, so no release can happen before a logger is
        // present.
        this.logger = logger
    }
}
