/*
 * Decides whether a trigger may fire again by checking how long ago it was last shown. The
 * trigger's defaultFrequencySetting picks the campaign-level or trigger-level repository, and that
 * repository supplies the last display time in milliseconds. The elapsed time must be strictly
 * greater than frequencyCapSeconds converted to milliseconds: with a 60-second cap (60000 ms), a
 * display 30000 ms ago emits false.
 */
package net.solbeno.marketing.trigger.validator

import dagger.Reusable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.repository.FrequencySettingsRepository
import net.solbeno.marketing.trigger.repository.qualifiers.CampaignSettings
import net.solbeno.marketing.trigger.repository.qualifiers.TriggerSettings
import timber.log.Timber

@Reusable
class TriggerFrequencyValidator @Inject constructor(
    @TriggerSettings private val triggerRepository: FrequencySettingsRepository,
    @CampaignSettings private val campaignRepository: FrequencySettingsRepository
) : TriggerValidator {

    override fun isValid(trigger: Trigger): Single<Boolean> {
        return getFrequencyRepository(trigger)
            .lastDisplayTime(trigger)
            .map { System.currentTimeMillis() - it > TimeUnit.SECONDS.toMillis((trigger.frequencyCapSeconds)) }
            .doOnSuccess {
                Timber.d("Trigger is ${if (it) "" else "not"} eligible for execution!")
            }
    }

    private fun getFrequencyRepository(trigger: Trigger): FrequencySettingsRepository {
        // Only an explicit true selects campaign settings; false and null both fall through to the
        // trigger-level repository.
        return if (trigger.defaultFrequencySetting == true) {
            campaignRepository
        } else {
            triggerRepository
        }
    }
}
