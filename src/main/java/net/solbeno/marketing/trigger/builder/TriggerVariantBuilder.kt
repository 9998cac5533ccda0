package net.solbeno.marketing.trigger.builder

import io.reactivex.rxjava3.core.Single

import net.solbeno.marketing.campaign.model.VariantForUser
import net.solbeno.marketing.trigger.Trigger

/**
 * Takes a list of [VariantForUser] and builds a list of [Trigger].
 */
interface TriggerVariantBuilder {
    /**
     * Build a list of [Trigger] for a given list of [VariantForUser].
     *
     * @param variants is a list to build triggers from.
     * @return a list of triggers.
     */
    fun buildTriggers(variants: List<VariantForUser>): Single<List<Trigger>>
}
