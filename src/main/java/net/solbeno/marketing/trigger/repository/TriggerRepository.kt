/*
 * A settings repository of Trigger that can also save a single trigger and list every stored
 * trigger.
 */
package net.solbeno.marketing.trigger.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import net.solbeno.marketing.trigger.Trigger

interface TriggerRepository : SettingsRepository<Trigger> {

    fun save(trigger: Trigger): Completable

    fun triggers(): Single<List<Trigger>>
}
