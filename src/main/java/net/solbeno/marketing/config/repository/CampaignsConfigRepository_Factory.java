/*
 * Creates CampaignsConfigRepository objects from four providers: logger, campaign service, trigger
 * events registry and trigger variant builder. Holding providers rather than values defers each
 * lookup until get() runs. Each get() call asks all four providers again and constructs a new
 * repository. create is a thin static constructor for wiring code, and newInstance takes ready
 * values. get() delegates to newInstance, so construction happens in one place.
 */
package net.solbeno.marketing.config.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.marketing.campaign.CampaignService;
import net.solbeno.marketing.core.MarketingLogger;
import net.solbeno.marketing.trigger.builder.TriggerVariantBuilder;
import net.solbeno.marketing.trigger.registry.TriggerEventsRegistry;

@DaggerGenerated
public final class CampaignsConfigRepository_Factory implements Factory<CampaignsConfigRepository> {
  private final Provider<MarketingLogger> marketingLoggerProvider;

  private final Provider<CampaignService> campaignServiceProvider;

  private final Provider<TriggerEventsRegistry> triggerEventsRegistryProvider;

  private final Provider<TriggerVariantBuilder> triggerVariantBuilderProvider;

  public CampaignsConfigRepository_Factory(Provider<MarketingLogger> marketingLoggerProvider,
      Provider<CampaignService> campaignServiceProvider,
      Provider<TriggerEventsRegistry> triggerEventsRegistryProvider,
      Provider<TriggerVariantBuilder> triggerVariantBuilderProvider) {
    this.marketingLoggerProvider = marketingLoggerProvider;
    this.campaignServiceProvider = campaignServiceProvider;
    this.triggerEventsRegistryProvider = triggerEventsRegistryProvider;
    this.triggerVariantBuilderProvider = triggerVariantBuilderProvider;
  }

  @Override
  public CampaignsConfigRepository get() {
    // No instance is kept, so two get() calls give two separate repositories, and any sharing has
    // to come from how the caller wraps this factory.
    return newInstance(marketingLoggerProvider.get(), campaignServiceProvider.get(), triggerEventsRegistryProvider.get(), triggerVariantBuilderProvider.get());
  }

  public static CampaignsConfigRepository_Factory create(
      Provider<MarketingLogger> marketingLoggerProvider,
      Provider<CampaignService> campaignServiceProvider,
      Provider<TriggerEventsRegistry> triggerEventsRegistryProvider,
      Provider<TriggerVariantBuilder> triggerVariantBuilderProvider) {
    return new CampaignsConfigRepository_Factory(marketingLoggerProvider, campaignServiceProvider, triggerEventsRegistryProvider, triggerVariantBuilderProvider);
  }

  /**
   * The argument order here must match the repository constructor, and get() passes values in the
   * same order that the fields are declared.
   */
  public static CampaignsConfigRepository newInstance(MarketingLogger marketingLogger,
      CampaignService campaignService, TriggerEventsRegistry triggerEventsRegistry,
      TriggerVariantBuilder triggerVariantBuilder) {
    return new CampaignsConfigRepository(marketingLogger, campaignService, triggerEventsRegistry, triggerVariantBuilder);
  }
}
