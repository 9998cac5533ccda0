package net.solbeno.zeppa.event.core

import org.json.JSONObject

open class JsonEventProperties<T : LoggableEvent>(
        protected val create: () -> T) : JsonPropertiesSetter<T>(Scope.Event), LoggableEvent {

    companion object {
        const val EVENT_KEY = "event"
    }

    /**
     *  Takes the curren LoggableEvent instance and returns a copy
     */
    @NotEventProperty
    override fun copy(): T = create().cast().context(this)

    /**
     *  Casts this event to its JsonEventProperties representation
     */
    @NotEventProperty
    private fun T.cast() : JsonEventProperties<T> = this as JsonEventProperties<T>

    /**
     *  The event string, as stored in the envelope.
     */
    @get:NotEventProperty
    override val eventString: String get() = envelope.get(EVENT_KEY).toString()

    /**
     *  Produces a JSONObject copy representation (i.e. side-effect free) of
     *  this event (i.e. without the event-string filed since its meta)
     */
    @NotEventProperty
    override fun toProperties(): JSONObject {
        // EVENT_KEY is removed from the returned copy only; the envelope still holds it.
        return super.toProperties().apply {
            remove(EVENT_KEY)
        }
    }

    /**
     *  Get a copy of this instance with the mapping applied to the envelope,
     *  properties and increments
     */
    @NotEventProperty
    override fun translate( mapping: EventMapping ): JsonEventProperties<T> = copy().cast().apply {
        // The envelope holds the event name, which EventMapper maps through its event table.
        map(envelope, mapping )
        map(properties, mapping )
        map(increments, mapping )
    }

    /**
     * Easily create a new event from the same stream of data input specification
     * options (such as 'context propagation'):
     *
     *    new Props().setEventId(5).append(context.with()).setX(1)...
     */
    @NotEventProperty
    fun with(): T = copy()

    /**
     * Easily create a new event from the same stream of data input specification
     * options (such as 'context propagation'):
     *
     *  new Props().setEventId(5).append(x).setX(1)...
     */
    @NotEventProperty
    fun with( context: Properties? ): T = copy().cast().context(context)

    /**
     * Easily create a new event from the same stream of data input specification
     * options (such as 'context propagation'):
     *
     *  new Props().setEventId(5).append(x).setX(1)...
     */
    @NotEventProperty
    fun with( event: EventRepresentation ): T = with( event.toEvent() )

    /**
     * Stored in internal scope rather than as an event property.
     */
    override fun setClientTimestamp(timestamp: Long) {
        set("client_timestamp", timestamp, Scope.Internal)
    }

    override fun setDedupeKey(key: Short) {
        set("event_dedupe_key", key, Scope.Internal)
    }

    override fun setCount(count: Int) {
        // Unlike the timestamp and dedupe key, count uses the default scope.
        set("count", count)
    }
}
