package net.solbeno.zeppa.event.core

/**
 *  Records events of interest and offers a summary representation of the
 *  collection of events. The summary produced will be the intersection
 *  of properties and values which can be useful for analysis to have a single
 *  common representation aggregated over the time when:
 *
 *  - the central event generation performance cost should be reduced
 *  - no need for detailed  level of event instances
 *
 *  Using this hook as a pass-through logger can be used where event volume
 *  should be reduced, yet a pictures remains for when the tracker is reset
 */
class EventsSummaryHook(val events: Collection<String>) : EventLoggerHook {

    constructor( vararg event: String) : this( setOf( *event ) )

    var commonProperties : LoggableEvent? = null

    var count = 0

    /**
     * Events not named in the collection are ignored and do not raise the count.
     */
    override fun onEvent(event: LoggableEvent) {
        if ( event.eventString in events ) {
            record( event )
        }
    }

    @Synchronized
    private fun record( event: LoggableEvent ) {
        count += 1
        // The first matching event is copied as the starting summary; each later one narrows it to
        // the shared properties, so after events {a=1,b=2} and {a=1,b=3} only a=1 remains.
        if ( commonProperties == null ) commonProperties = event.copy() else commonProperties!!.intersect(event)
    }

    @Synchronized
    fun getSummaryAs( representation: EventRepresentation ) : LoggableEvent =
        commonProperties!!.copy().apply {
            addAll(representation.toEvent())
            // Count is set after the representation is merged, so it overrides any count the
            // representation carries.
            setCount(count)
        }

    /**
     * Guarding on count avoids the null summary when nothing was recorded.
     */
    fun logSummary( event: EventRepresentation, logger : EventLogger ) { if ( count > 0 ) logger.log(getSummaryAs(event)) }

    @Synchronized
    fun reset() { count = 0 ; commonProperties = null }
}
