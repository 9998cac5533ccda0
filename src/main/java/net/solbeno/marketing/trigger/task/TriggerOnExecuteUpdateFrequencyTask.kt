/*
 * Each time a trigger runs, stores the moment it ran as that trigger's last display time in the
 * frequency settings.
 */
package net.solbeno.marketing.trigger.task

import dagger.Reusable

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.repository.FrequencySettingsRepository

@Reusable
class TriggerOnExecuteUpdateFrequencyTask @Inject constructor(
    private val currentTimeMillis: () -> Long,
    private val settingsRepository: FrequencySettingsRepository
) : TriggerOnExecuteTask {

    override fun execute(trigger: Trigger): Completable {
        // The injected clock is read once when execute is called, not on subscribe, so a late
        // subscription still stores the earlier time.
        return settingsRepository.setLastDisplayTime(trigger, currentTimeMillis())
    }
}
