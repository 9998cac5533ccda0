/*
 * Checks a trigger against its impression limit, picking the campaign-level or trigger-level
 * repository from defaultImpressionsSetting and comparing that repository's count with
 * maxImpressions.
 */
package net.solbeno.marketing.trigger.validator

import dagger.Reusable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.repository.ImpressionsSettingsRepository
import net.solbeno.marketing.trigger.repository.qualifiers.CampaignSettings
import net.solbeno.marketing.trigger.repository.qualifiers.TriggerSettings
import timber.log.Timber

@Reusable
class TriggerImpressionsValidator @Inject constructor(
    @TriggerSettings private val triggerRepository: ImpressionsSettingsRepository,
    @CampaignSettings private val campaignRepository: ImpressionsSettingsRepository
) : TriggerValidator {

    /**
     * A null maxImpressions means no limit and yields true; otherwise the count must be strictly
     * below it, so with a limit of 3 a count of 2 passes and 3 fails.
     */
    override fun isValid(trigger: Trigger): Single<Boolean> {
        return getImpressionsRepository(trigger)
            .impressionsCount(trigger)
            .map { count -> trigger.maxImpressions?.let { count < it } ?: true }
            .doOnSuccess {
                Timber.d("Trigger impressions count validation ${if (it) "succeed!" else "failed!"}")
            }
    }

    private fun getImpressionsRepository(trigger: Trigger): ImpressionsSettingsRepository {
        // Only an explicit true selects campaign counts; false and null use the trigger-level
        // repository.
        return if (trigger.defaultImpressionsSetting == true) {
            campaignRepository
        } else {
            triggerRepository
        }
    }
}
