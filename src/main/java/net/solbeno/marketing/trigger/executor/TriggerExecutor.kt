/*
 * Contract for running a trigger as one Completable.
 */
package net.solbeno.marketing.trigger.executor

import io.reactivex.rxjava3.core.Completable
import net.solbeno.marketing.trigger.Trigger

internal interface TriggerExecutor {
    fun execute(trigger: Trigger): Completable
}
