/*
 * Adds reading and writing a per-trigger last display time to the generic Long settings store.
 */
package net.solbeno.marketing.trigger.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.solbeno.marketing.trigger.Trigger

interface FrequencySettingsRepository : SettingsRepository<Long> {

    fun lastDisplayTime(trigger: Trigger): Single<Long>

    fun setLastDisplayTime(trigger: Trigger, time: Long): Completable
}
