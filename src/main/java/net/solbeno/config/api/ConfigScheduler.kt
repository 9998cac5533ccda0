/*
 * Schedules config refreshes, either periodic or forced by a trigger, and cancels them.
 */
package net.solbeno.config.api

interface ConfigScheduler {
    fun schedulePeriodicUpdates(interval: Long, delay: Long = 0)

    fun scheduleForceUpdate(trigger: ConfigTrigger)

    fun cancelAllUpdates()
}
