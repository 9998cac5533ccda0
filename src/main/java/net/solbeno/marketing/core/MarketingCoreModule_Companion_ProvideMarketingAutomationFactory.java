/*
 * Assembles the MarketingAutomation object by passing the event processor, the in-app message
 * launcher and the config sync manager to the module's provideMarketingAutomation method. Each
 * get() fetches all three collaborators from their providers and passes them through the static
 * provideMarketingAutomation, which rejects a null result. Nothing is stored between calls, so
 * each get() returns whatever the module method produces from a freshly fetched set of arguments.
 */
package net.solbeno.marketing.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.marketing.MarketingAutomation;
import net.solbeno.marketing.config.MarketingConfigSyncManager;
import net.solbeno.marketing.core.launcher.MarketingInAppMessageLauncher;
import net.solbeno.marketing.core.processor.MarketingEventProcessor;

@DaggerGenerated
public final class MarketingCoreModule_Companion_ProvideMarketingAutomationFactory implements Factory<MarketingAutomation> {
  private final Provider<MarketingEventProcessor> marketingEventProcessorProvider;

  private final Provider<MarketingInAppMessageLauncher> marketingInAppMessageLauncherProvider;

  /**
   * The field is typed as MarketingConfigSyncManager, so the binding chosen for that type decides
   * which object is passed in.
   */
  private final Provider<MarketingConfigSyncManager> marketingConfigSyncManagerProvider;

  public MarketingCoreModule_Companion_ProvideMarketingAutomationFactory(
      Provider<MarketingEventProcessor> marketingEventProcessorProvider,
      Provider<MarketingInAppMessageLauncher> marketingInAppMessageLauncherProvider,
      Provider<MarketingConfigSyncManager> marketingConfigSyncManagerProvider) {
    this.marketingEventProcessorProvider = marketingEventProcessorProvider;
    this.marketingInAppMessageLauncherProvider = marketingInAppMessageLauncherProvider;
    this.marketingConfigSyncManagerProvider = marketingConfigSyncManagerProvider;
  }

  @Override
  public MarketingAutomation get() {
    // Providers are resolved left to right. If any one throws, the later providers are not queried
    // and no automation object is built.
    return provideMarketingAutomation(marketingEventProcessorProvider.get(), marketingInAppMessageLauncherProvider.get(), marketingConfigSyncManagerProvider.get());
  }

  public static MarketingCoreModule_Companion_ProvideMarketingAutomationFactory create(
      Provider<MarketingEventProcessor> marketingEventProcessorProvider,
      Provider<MarketingInAppMessageLauncher> marketingInAppMessageLauncherProvider,
      Provider<MarketingConfigSyncManager> marketingConfigSyncManagerProvider) {
    return new MarketingCoreModule_Companion_ProvideMarketingAutomationFactory(marketingEventProcessorProvider, marketingInAppMessageLauncherProvider, marketingConfigSyncManagerProvider);
  }

  /**
   * This method is static so that wiring code holding ready instances can call it directly and
   * still get the null check.
   */
  public static MarketingAutomation provideMarketingAutomation(
      MarketingEventProcessor marketingEventProcessor,
      MarketingInAppMessageLauncher marketingInAppMessageLauncher,
      MarketingConfigSyncManager marketingConfigSyncManager) {
    return Preconditions.checkNotNullFromProvides(MarketingCoreModule.Companion.provideMarketingAutomation(marketingEventProcessor, marketingInAppMessageLauncher, marketingConfigSyncManager));
  }
}
