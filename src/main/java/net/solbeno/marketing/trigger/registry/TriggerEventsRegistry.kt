/*
 * Contract for looking up triggers by event name: load them once, replace them all, and query by
 * event.
 */
package net.solbeno.marketing.trigger.registry

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.solbeno.marketing.trigger.Trigger

interface TriggerEventsRegistry {

    fun init(): Completable

    fun updateTriggers(triggers: List<Trigger>): Completable

    fun getTriggers(event: String): Single<List<Trigger>>
}
