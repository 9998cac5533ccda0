/*
 * A step run with the full list of triggers received in an update.
 */
package net.solbeno.marketing.trigger.task

import io.reactivex.rxjava3.core.Completable

import net.solbeno.marketing.trigger.Trigger

interface TriggerOnUpdateTask {
    fun execute(newTriggers: List<Trigger>): Completable
}
