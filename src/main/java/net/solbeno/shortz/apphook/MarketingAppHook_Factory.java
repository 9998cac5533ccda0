/*
 * Builds MarketingAppHook instances from seven dependencies: app config, the terms of service, the
 * subscription API, event-logger hooks, the event-logger state, marketing automation and a
 * marketing config updater. The constructor and create() only keep the providers. Each get()
 * resolves all seven in constructor order and passes them to newInstance, the only call to the
 * hook's constructor here. Unlike the terms of service in AppsFlyerAppHook_Factory, every
 * dependency here is resolved eagerly.
 */
package net.solbeno.shortz.apphook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.config.api.TermsOfService;
import net.solbeno.event.android.RxEventLoggerState;
import net.solbeno.marketing.MarketingAutomation;
import net.solbeno.shortz.marketing.MarketingConfigUpdater;
import net.solbeno.subscription.SubscriptionApi;
import net.solbeno.zeppa.event.core.EventLoggerHooks;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MarketingAppHook_Factory implements Factory<MarketingAppHook> {
  private final Provider<AppConfig> appConfigProvider;

  // Resolved immediately in get(), so any work the terms-of-service provider does happens when the
  // hook is built, not when the hook first uses it.
  private final Provider<TermsOfService> termsOfServiceProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<EventLoggerHooks> eventLoggerHooksProvider;

  private final Provider<RxEventLoggerState> eventLoggerStateProvider;

  private final Provider<MarketingAutomation> marketingAutomationProvider;

  private final Provider<MarketingConfigUpdater> marketingConfigUpdaterProvider;

  public MarketingAppHook_Factory(Provider<AppConfig> appConfigProvider,
      Provider<TermsOfService> termsOfServiceProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<EventLoggerHooks> eventLoggerHooksProvider,
      Provider<RxEventLoggerState> eventLoggerStateProvider,
      Provider<MarketingAutomation> marketingAutomationProvider,
      Provider<MarketingConfigUpdater> marketingConfigUpdaterProvider) {
    this.appConfigProvider = appConfigProvider;
    this.termsOfServiceProvider = termsOfServiceProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.eventLoggerHooksProvider = eventLoggerHooksProvider;
    this.eventLoggerStateProvider = eventLoggerStateProvider;
    this.marketingAutomationProvider = marketingAutomationProvider;
    this.marketingConfigUpdaterProvider = marketingConfigUpdaterProvider;
  }

  @Override
  public MarketingAppHook get() {
    // Calls run left to right, config first and the config updater last. An exception from any
    // provider skips the remaining calls and no hook is returned. Each call yields a new hook;
    // whether the dependencies are shared depends on their providers' scoping.
    return newInstance(appConfigProvider.get(), termsOfServiceProvider.get(), subscriptionApiProvider.get(), eventLoggerHooksProvider.get(), eventLoggerStateProvider.get(), marketingAutomationProvider.get(), marketingConfigUpdaterProvider.get());
  }

  public static MarketingAppHook_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<TermsOfService> termsOfServiceProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<EventLoggerHooks> eventLoggerHooksProvider,
      Provider<RxEventLoggerState> eventLoggerStateProvider,
      Provider<MarketingAutomation> marketingAutomationProvider,
      Provider<MarketingConfigUpdater> marketingConfigUpdaterProvider) {
    return new MarketingAppHook_Factory(appConfigProvider, termsOfServiceProvider, subscriptionApiProvider, eventLoggerHooksProvider, eventLoggerStateProvider, marketingAutomationProvider, marketingConfigUpdaterProvider);
  }

  // Static, so a caller holding the seven objects can build the hook without providers. The types
  // are all distinct, so a swapped argument fails to compile.
  public static MarketingAppHook newInstance(AppConfig appConfig,
      TermsOfService termsOfService, SubscriptionApi subscriptionApi,
      EventLoggerHooks eventLoggerHooks, RxEventLoggerState eventLoggerState,
      MarketingAutomation marketingAutomation, MarketingConfigUpdater marketingConfigUpdater) {
    return new MarketingAppHook(appConfig, termsOfService, subscriptionApi, eventLoggerHooks, eventLoggerState, marketingAutomation, marketingConfigUpdater);
  }
}
