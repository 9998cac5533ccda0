/*
 * Adds reading and incrementing a per-trigger impression count to the generic Long settings store.
 */
package net.solbeno.marketing.trigger.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.solbeno.marketing.trigger.Trigger

interface ImpressionsSettingsRepository : SettingsRepository<Long> {

    fun impressionsCount(trigger: Trigger): Single<Long>

    fun increaseImpressionsCount(trigger: Trigger): Completable
}
