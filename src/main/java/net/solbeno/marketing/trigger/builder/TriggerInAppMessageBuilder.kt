/*
 * Declares the contract for turning one Trigger into an InAppMessage, delivered asynchronously as
 * a Single.
 */
package net.solbeno.marketing.trigger.builder

import io.reactivex.rxjava3.core.Single

import net.solbeno.marketing.inapp.InAppMessage
import net.solbeno.marketing.trigger.Trigger

interface TriggerInAppMessageBuilder {
    fun build(trigger: Trigger): Single<InAppMessage>
}
