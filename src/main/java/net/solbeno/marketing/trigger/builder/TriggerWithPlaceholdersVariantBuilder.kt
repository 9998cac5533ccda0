/*
 * Turns each user variant into one trigger per configured event, each trigger carrying
 * placeholders that are merged into the variant's web view values. buildTriggers drives the flow:
 * it calls buildPlaceholders once per variant, then buildTrigger once per event entry of that
 * variant. If placeholder generation fails for a variant, the error is logged and that variant
 * yields no triggers, while the other variants continue. All triggers are collected into one list,
 * and flatMap does not keep the variant order.
 */
package net.solbeno.marketing.trigger.builder

import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.solbeno.marketing.campaign.model.EventTriggerSetting
import net.solbeno.marketing.campaign.model.VariantForUser
import net.solbeno.marketing.placeholders.PlaceholdersGenerator
import net.solbeno.marketing.trigger.Trigger
import timber.log.Timber
import javax.inject.Inject

@Reusable
internal class TriggerWithPlaceholdersVariantBuilder @Inject constructor(
    private val placeholdersGenerators: Set<@JvmSuppressWildcards PlaceholdersGenerator>
) : TriggerVariantBuilder {

    override fun buildTriggers(variants: List<VariantForUser>): Single<List<Trigger>> {
        return Flowable.fromIterable(variants)
            .flatMap { variant ->
                buildPlaceholders(variant.webViewValues)
                    .map { variant to it }
                    .toFlowable()
                    .onErrorResumeNext { error: Throwable ->
                        Timber.e(error, "Unable to generate placeholders!")
                        // An empty stream drops only this variant, so one failing generator does
                        // not fail the whole Single.
                        Flowable.empty<Pair<VariantForUser, Map<String, String>>>()
                    }
            }
            .flatMap { (variant, placeholders) ->
                Flowable.fromIterable(variant.eventTriggerSettings.entries)
                    .map {
                        // Every trigger from the same variant shares the same placeholders map.
                        buildTrigger(it.key, variant, it.value, placeholders)
                    }
            }
            .toList()
    }

    private fun buildTrigger(
        event: String,
        variant: VariantForUser,
        setting: EventTriggerSetting,
        placeholders: Map<String, String>
    ): Trigger {
        val defaultInitialDelaySeconds = 0L
        val defaultFrequencyCapSeconds = 0L

        // Each timing value falls back from the per-event setting to the variant defaults, then to
        // 0. For example, a null setting with a default of 30 gives 30.
        val initialDelaySeconds = setting.initialDelaySeconds
            ?: variant.defaultTriggerSettings?.initialDelaySeconds
            ?: defaultInitialDelaySeconds
        val frequencyCapSeconds = setting.frequencyCapSeconds
            ?: variant.defaultTriggerSettings?.frequencyCapSeconds
            ?: defaultFrequencyCapSeconds
        // maxImpressions has no final fallback, so it stays null when both sources leave it unset.
        val maxImpressions = setting.maxImpressions
            ?: variant.defaultTriggerSettings?.maxImpressions

        // The default flags only record whether the per-event value was null, so they are true
        // even when the value came from the variant defaults.
        return Trigger(
            event = event,
            campaignId = variant.campaignId,
            variantId = variant.variantId,
            revision = variant.revision,
            campaignType = variant.campaignType,
            externalId = variant.externalId ?: "",
            externalType = variant.externalType ?: "",
            baseRequestUrl = variant.webViewUrl,
            initialDelaySeconds = initialDelaySeconds,
            frequencyCapSeconds = frequencyCapSeconds,
            maxImpressions = maxImpressions,
            defaultDelaySetting = setting.initialDelaySeconds == null,
            defaultFrequencySetting = setting.frequencyCapSeconds == null,
            defaultImpressionsSetting = setting.maxImpressions == null,
            placeholders = placeholders,
            tags = variant.tags ?: setOf()
        )
    }

    /**
     * Only generators whose hasPlaceholders check emits true produce entries. The entries are
     * merged over a copy of webViewValues, so generated keys win: {a:1} with {a:2,b:3} gives
     * {a:2,b:3}. Duplicate keys across generators keep the last one emitted. Any generator error
     * fails the returned Single.
     */
    private fun buildPlaceholders(webViewValues: Map<String, String>): Single<Map<String, String>> {
        return Flowable.fromIterable(placeholdersGenerators)
            .flatMapSingle { placeholdersGenerator ->
                placeholdersGenerator.hasPlaceholders(webViewValues)
                    .map { it to placeholdersGenerator }
            }
            .flatMapSingle { (hasPlaceholders, generator) ->
                if (hasPlaceholders) {
                    generator.generatePlaceholders(webViewValues)
                } else {
                    Single.just(emptyMap())
                }
            }
            .flatMap { Flowable.fromIterable(it.entries) }
            .toMap({ it.key }, { it.value })
            .map { placeholders ->
                webViewValues.toMutableMap().apply {
                    putAll(placeholders)
                }
            }
    }
}
