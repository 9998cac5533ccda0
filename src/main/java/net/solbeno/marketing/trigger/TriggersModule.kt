/*
 * Wires the trigger subsystem into Dagger by binding its interfaces to concrete classes and
 * collecting validators, on-update tasks and on-execute tasks into sets. It also registers
 * executors in a map keyed by campaign type. Frequency and impression settings each exist in two
 * parallel stores: one qualified @TriggerSettings and keyed by TriggerKeyResolver, the other
 * qualified @CampaignSettings and keyed by CampaignKeyResolver. Each store is backed by its own
 * preferences name, so the two scopes never share storage. Every store has an execute task that
 * updates it and an update task that clears it, and the trigger repository gets a clear task of
 * its own.
 */
package net.solbeno.marketing.trigger

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet

import net.solbeno.core.api.RxSchedulers
import net.solbeno.marketing.campaign.CampaignTypeKey
import net.solbeno.marketing.campaign.model.CampaignType
import net.solbeno.marketing.trigger.builder.TriggerInAppMessageBuilder
import net.solbeno.marketing.trigger.builder.TriggerInAppMessageWithMetadataBuilder
import net.solbeno.marketing.trigger.builder.TriggerVariantBuilder
import net.solbeno.marketing.trigger.builder.TriggerWithPlaceholdersVariantBuilder
import net.solbeno.marketing.trigger.executor.TriggerExecutor
import net.solbeno.marketing.trigger.executor.TriggerInAppMessageExecutor
import net.solbeno.marketing.trigger.registry.TriggerEventsInMemoryRegistry
import net.solbeno.marketing.trigger.registry.TriggerEventsRegistry
import net.solbeno.marketing.trigger.repository.FrequencyPreferencesRepository
import net.solbeno.marketing.trigger.repository.FrequencySettingsRepository
import net.solbeno.marketing.trigger.repository.ImpressionsPreferencesRepository
import net.solbeno.marketing.trigger.repository.ImpressionsSettingsRepository
import net.solbeno.marketing.trigger.repository.TriggerPreferencesRepository
import net.solbeno.marketing.trigger.repository.TriggerRepository
import net.solbeno.marketing.trigger.repository.keys.CampaignKeyResolver
import net.solbeno.marketing.trigger.repository.keys.TriggerIdKeyResolver
import net.solbeno.marketing.trigger.repository.keys.TriggerKeyResolver
import net.solbeno.marketing.trigger.repository.qualifiers.CampaignSettings
import net.solbeno.marketing.trigger.repository.qualifiers.TriggerSettings
import net.solbeno.marketing.trigger.task.TriggerOnExecuteTask
import net.solbeno.marketing.trigger.task.TriggerOnExecuteUpdateFrequencyTask
import net.solbeno.marketing.trigger.task.TriggerOnExecuteUpdateImpressionsTask
import net.solbeno.marketing.trigger.task.TriggerOnUpdateClearSettingsTask
import net.solbeno.marketing.trigger.task.TriggerOnUpdateInsertTriggersTask
import net.solbeno.marketing.trigger.task.TriggerOnUpdateTask
import net.solbeno.marketing.trigger.validator.TriggerFrequencyValidator
import net.solbeno.marketing.trigger.validator.TriggerImpressionsValidator
import net.solbeno.marketing.trigger.validator.TriggerValidator

@Module
internal abstract class TriggersModule {

    /**
     * This joins the clear tasks from the companion in the same TriggerOnUpdateTask set, so a
     * consumer receives clearing and insertion together.
     */
    @Binds
    @IntoSet
    abstract fun bindInsertTriggersTask(impl: TriggerOnUpdateInsertTriggersTask): TriggerOnUpdateTask

    @Binds
    @IntoSet
    abstract fun bindTriggerImpressionsValidator(impl: TriggerImpressionsValidator): TriggerValidator

    @Binds
    @IntoSet
    abstract fun bindTriggerFrequencyValidator(impl: TriggerFrequencyValidator): TriggerValidator

    /**
     * This unqualified TriggerRepository is also the one that provideClearTriggersTask injects and
     * clears.
     */
    @Binds
    abstract fun bindTriggerRepository(impl: TriggerPreferencesRepository): TriggerRepository

    @Binds
    abstract fun bindTriggerEventsRegistry(impl: TriggerEventsInMemoryRegistry): TriggerEventsRegistry

    @Binds
    abstract fun bind(impl: TriggerWithPlaceholdersVariantBuilder): TriggerVariantBuilder

    /**
     * The executor map holds only the IN_APP_MESSAGE key here, so a lookup for any other
     * CampaignType finds nothing unless another module adds it.
     */
    @Binds
    @IntoMap
    @CampaignTypeKey(CampaignType.IN_APP_MESSAGE)
    abstract fun bindTriggerInAppMessageExecutor(impl: TriggerInAppMessageExecutor): TriggerExecutor

    @Binds
    abstract fun bindTriggerInAppMessageBuilder(impl: TriggerInAppMessageWithMetadataBuilder): TriggerInAppMessageBuilder

    /**
     * Provider methods live here because they pass arguments the constructors can't get from the
     * graph: a preferences name, a key resolver and a clock.
     */
    companion object {
        @Reusable
        @Provides
        @TriggerSettings
        fun provideTriggerFrequencyRepository(context: Context, schedulers: RxSchedulers): FrequencySettingsRepository =
            FrequencyPreferencesRepository(context, schedulers, "marketing_automation_frequency", TriggerKeyResolver())

        @Reusable
        @Provides
        @TriggerSettings
        fun provideTriggerImpressionsRepository(context: Context, schedulers: RxSchedulers): ImpressionsSettingsRepository =
            ImpressionsPreferencesRepository(context, schedulers, "marketing_automation_impression_count", TriggerKeyResolver())

        @Reusable
        @Provides
        @CampaignSettings
        fun provideCampaignFrequencyRepository(context: Context, schedulers: RxSchedulers): FrequencySettingsRepository =
            FrequencyPreferencesRepository(context, schedulers, "marketing_automation_campaign_frequency", CampaignKeyResolver())

        @Reusable
        @Provides
        @CampaignSettings
        fun provideCampaignImpressionsRepository(context: Context, schedulers: RxSchedulers): ImpressionsSettingsRepository =
            ImpressionsPreferencesRepository(context, schedulers, "marketing_automation_campaign_impression_count", CampaignKeyResolver())

        /**
         * The clock is passed as a function reference rather than read inside the task, so the
         * time source is chosen here.
         */
        @Reusable
        @Provides
        @IntoSet
        fun provideTriggerFrequencyUpdateTask(
            @TriggerSettings repository: FrequencySettingsRepository
        ): TriggerOnExecuteTask =
            TriggerOnExecuteUpdateFrequencyTask(System::currentTimeMillis, repository)

        @Reusable
        @Provides
        @IntoSet
        fun provideTriggerImpressionsUpdateTask(
            @TriggerSettings repository: ImpressionsSettingsRepository
        ): TriggerOnExecuteTask =
            TriggerOnExecuteUpdateImpressionsTask(repository)

        @Reusable
        @Provides
        @IntoSet
        fun provideClearTriggerFrequencyTask(
            @TriggerSettings repository: FrequencySettingsRepository
        ): TriggerOnUpdateTask =
            TriggerOnUpdateClearSettingsTask(TriggerKeyResolver(), repository)

        @Reusable
        @Provides
        @IntoSet
        fun provideClearTriggerImpressionsTask(
            @TriggerSettings repository: ImpressionsSettingsRepository
        ): TriggerOnUpdateTask =
            TriggerOnUpdateClearSettingsTask(TriggerKeyResolver(), repository)

        /**
         * Each execution thus produces four execute tasks: frequency and impressions in the
         * trigger scope and in the campaign scope.
         */
        @Reusable
        @Provides
        @IntoSet
        fun provideCampaignFrequencyUpdateTask(
            @CampaignSettings repository: FrequencySettingsRepository
        ): TriggerOnExecuteTask =
            TriggerOnExecuteUpdateFrequencyTask(System::currentTimeMillis, repository)

        @Reusable
        @Provides
        @IntoSet
        fun provideCampaignImpressionsUpdateTask(
            @CampaignSettings repository: ImpressionsSettingsRepository
        ): TriggerOnExecuteTask =
            TriggerOnExecuteUpdateImpressionsTask(repository)

        /**
         * Campaign-scoped stores are cleared with CampaignKeyResolver, matching the resolver they
         * were created with in the providers above.
         */
        @Reusable
        @Provides
        @IntoSet
        fun provideClearCampaignFrequencyTask(
            @CampaignSettings repository: FrequencySettingsRepository
        ): TriggerOnUpdateTask =
            TriggerOnUpdateClearSettingsTask(CampaignKeyResolver(), repository)

        @Reusable
        @Provides
        @IntoSet
        fun provideClearCampaignImpressionsTask(
            @CampaignSettings repository: ImpressionsSettingsRepository
        ): TriggerOnUpdateTask =
            TriggerOnUpdateClearSettingsTask(CampaignKeyResolver(), repository)

        /**
         * This uses TriggerIdKeyResolver, a third resolver, because it clears the trigger
         * repository rather than a frequency or impressions store.
         */
        @Reusable
        @Provides
        @IntoSet
        fun provideClearTriggersTask(repository: TriggerRepository): TriggerOnUpdateTask =
            TriggerOnUpdateClearSettingsTask(TriggerIdKeyResolver(), repository)
    }
}
