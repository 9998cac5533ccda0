/*
 * An action run on one trigger, with its result reported as a Completable.
 */
package net.solbeno.marketing.trigger.task

import io.reactivex.rxjava3.core.Completable

import net.solbeno.marketing.trigger.Trigger

interface TriggerOnExecuteTask {
    fun execute(trigger: Trigger): Completable
}
