/*
 * Fetches the user's campaign variants from the config endpoint, builds triggers from the
 * non-control-group variants for the trigger registry, then logs ids and revisions of all
 * variants. Each stage starts only after the previous one succeeds; an error skips the rest and
 * reaches the subscriber after a debug log.
 */
package net.solbeno.marketing.config.repository

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.marketing.campaign.CampaignService
import net.solbeno.marketing.campaign.model.ConfigRequest
import net.solbeno.marketing.campaign.model.VariantForUser
import net.solbeno.marketing.config.MarketingConfig
import net.solbeno.marketing.core.MarketingLogger
import net.solbeno.marketing.trigger.builder.TriggerVariantBuilder
import net.solbeno.marketing.trigger.registry.TriggerEventsRegistry
import timber.log.Timber

@Reusable
public class CampaignsConfigRepository @Inject constructor(
    private val marketingLogger: MarketingLogger,
    private val campaignService: CampaignService,
    private val triggerEventsRegistry: TriggerEventsRegistry,
    private val triggerVariantBuilder: TriggerVariantBuilder
) : MarketingConfigRepository {

    /**
     * Nothing runs until the returned Completable is subscribed; the request sends app id and user
     * properties to apiBaseUrl plus "/config".
     */
    override fun sync(config: MarketingConfig): Completable {
        return campaignService.userCampaigns(
            config.apiBaseUrl + "/config",
            ConfigRequest(config.appId, config.userConfig.userProperties)
        ).map {
            it.variants
        }.flatMap { variants ->
            // make sure there are no 'CG' variants
            val mappedVariants = variants.filter { it.variantId != CONTROL_GROUP_VARIANT_ID }
            triggerVariantBuilder.buildTriggers(mappedVariants).flatMapCompletable {
                triggerEventsRegistry.updateTriggers(it)
            }.andThen(Single.just(variants))
        }.flatMapCompletable { variants ->
            Completable.fromCallable {
                // The three lists share one order, so index i of each describes the same variant.
                marketingLogger.logConfigureCampaigns(
                    variants.map(VariantForUser::campaignId),
                    variants.map(VariantForUser::variantId),
                    variants.map(VariantForUser::revision)
                )
            }
        }.doOnComplete {
            Timber.d("Marketing campaigns config sync successful")
        }.doOnError {
            Timber.d("Failed to sync marketing campaigns config!")
        }
    }

    companion object {
        /**
         * Variants with this id get no triggers but are still logged.
         */
        const val CONTROL_GROUP_VARIANT_ID = "CG"
    }
}
