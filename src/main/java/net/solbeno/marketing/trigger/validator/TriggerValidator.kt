/*
 * Common contract for trigger checks, each emitting one Boolean asynchronously.
 */
package net.solbeno.marketing.trigger.validator

import io.reactivex.rxjava3.core.Single
import net.solbeno.marketing.trigger.Trigger

interface TriggerValidator {
    fun isValid(trigger: Trigger): Single<Boolean>
}
