/*
 * Each time a trigger runs, raises the impressions count stored for that trigger in the
 * impressions settings.
 */
package net.solbeno.marketing.trigger.task

import dagger.Reusable

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.repository.ImpressionsSettingsRepository

@Reusable
class TriggerOnExecuteUpdateImpressionsTask @Inject constructor(
    private val settingsRepository: ImpressionsSettingsRepository
) : TriggerOnExecuteTask {

    override fun execute(trigger: Trigger): Completable {
        // No scheduler is set here, so the repository's Completable decides which thread the work
        // runs on.
        return settingsRepository.increaseImpressionsCount(trigger)
    }
}
