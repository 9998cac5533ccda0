/*
 * Supplies MarketingTriggerEventProcessor instances from five providers: Rx schedulers, the
 * marketing config sync manager, the trigger events registry, a set of trigger validators and a
 * map from campaign type to trigger executor. create() and the constructor only keep the
 * providers. get() resolves all five and forwards them through newInstance, so each get() yields a
 * new processor.
 */
package net.solbeno.marketing.core.processor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.marketing.campaign.model.CampaignType;
import net.solbeno.marketing.config.MarketingConfigSyncManager;
import net.solbeno.marketing.trigger.executor.TriggerExecutor;
import net.solbeno.marketing.trigger.registry.TriggerEventsRegistry;
import net.solbeno.marketing.trigger.validator.TriggerValidator;

@DaggerGenerated
public final class MarketingTriggerEventProcessor_Factory implements Factory<MarketingTriggerEventProcessor> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MarketingConfigSyncManager> marketingConfigSyncManagerProvider;

  private final Provider<TriggerEventsRegistry> triggersRegistryProvider;

  /**
   * The whole validator set comes from one provider, and this factory passes it on unchanged.
   * Which validators it holds, and whether it is empty, is decided by that provider.
   */
  private final Provider<Set<TriggerValidator>> triggersValidatorsProvider;

  /**
   * The executor map, keyed by CampaignType, is likewise forwarded as a single value. Which
   * campaign types have an executor depends only on what this provider returns.
   */
  private final Provider<Map<CampaignType, TriggerExecutor>> triggersExecutorsProvider;

  public MarketingTriggerEventProcessor_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<MarketingConfigSyncManager> marketingConfigSyncManagerProvider,
      Provider<TriggerEventsRegistry> triggersRegistryProvider,
      Provider<Set<TriggerValidator>> triggersValidatorsProvider,
      Provider<Map<CampaignType, TriggerExecutor>> triggersExecutorsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.marketingConfigSyncManagerProvider = marketingConfigSyncManagerProvider;
    this.triggersRegistryProvider = triggersRegistryProvider;
    this.triggersValidatorsProvider = triggersValidatorsProvider;
    this.triggersExecutorsProvider = triggersExecutorsProvider;
  }

  @Override
  public MarketingTriggerEventProcessor get() {
    // Providers are queried in parameter order, schedulers first and executors last. If any
    // provider's get() throws, the later ones are not called and no processor is built.
    return newInstance(schedulersProvider.get(), marketingConfigSyncManagerProvider.get(), triggersRegistryProvider.get(), triggersValidatorsProvider.get(), triggersExecutorsProvider.get());
  }

  public static MarketingTriggerEventProcessor_Factory create(
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketingConfigSyncManager> marketingConfigSyncManagerProvider,
      Provider<TriggerEventsRegistry> triggersRegistryProvider,
      Provider<Set<TriggerValidator>> triggersValidatorsProvider,
      Provider<Map<CampaignType, TriggerExecutor>> triggersExecutorsProvider) {
    return new MarketingTriggerEventProcessor_Factory(schedulersProvider, marketingConfigSyncManagerProvider, triggersRegistryProvider, triggersValidatorsProvider, triggersExecutorsProvider);
  }

  /**
   * Builds the processor from values that are already resolved, skipping the providers. get() uses
   * it as well, so both paths reach the same constructor.
   */
  public static MarketingTriggerEventProcessor newInstance(RxSchedulers schedulers,
      MarketingConfigSyncManager marketingConfigSyncManager,
      TriggerEventsRegistry triggersRegistry, Set<TriggerValidator> triggersValidators,
      Map<CampaignType, TriggerExecutor> triggersExecutors) {
    return new MarketingTriggerEventProcessor(schedulers, marketingConfigSyncManager, triggersRegistry, triggersValidators, triggersExecutors);
  }
}
