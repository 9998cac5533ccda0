package net.solbeno.marketing.core.processor

/**
 * Queues marketing events and runs the triggers registered for them.
 */
interface MarketingEventProcessor {

    /**
     * Starts processing of queued events.
     */
    fun startProcessor()

    /**
     * Stops processing of queued events.
     */
    fun stopProcessor()

    /**
     * Enqueues an event for further processing.
     */
    fun enqueue(event: String)
}
