package net.solbeno.zeppa.event.core

/**
 * Implemented by classes that can be sent as a Zeppa event.
 */
public interface LoggableEvent : Properties {

    /**
     * The name of the event type that this event represents.
     */
    public val eventString: String

    /**
     * Returns a separate instance, so a caller can set count, dedupe key or timestamp without
     * changing the original.
     */
    public override fun copy(): LoggableEvent

    public fun setCount(count: Int)

    public fun setDedupeKey(key: Short)

    public fun setClientTimestamp(timestamp: Long)

    public override fun translate(mapping: EventMapping): LoggableEvent

}
