/*
 * Supplies SyncableMarketingConfigUpdater objects from six dependencies, among them an Android
 * Context, RxSchedulers and a MarketingAutomation instance. The factory stores one provider for
 * each dependency. Its get hands the resolved values to newInstance, which calls the updater's
 * constructor in the same order. The constructor and create both take these six providers.
 */
package net.solbeno.shortz.marketing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.core.api.SolbenoId;
import net.solbeno.event.schema.UserProperties;
import net.solbeno.marketing.MarketingAutomation;

@DaggerGenerated
public final class SyncableMarketingConfigUpdater_Factory implements Factory<SyncableMarketingConfigUpdater> {
  /**
   * The six provider fields are final and set only in the constructor, so the source of each
   * dependency stays fixed for the factory's lifetime.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SolbenoId> solbenoIdProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<UserProperties> userPropertiesProvider;

  private final Provider<MarketingAutomation> marketingAutomationProvider;

  /**
   * Only stores the references; no provider is asked here, so nothing is resolved or built until
   * get is called.
   */
  public SyncableMarketingConfigUpdater_Factory(Provider<Context> contextProvider,
      Provider<SolbenoId> solbenoIdProvider, Provider<AppConfig> appConfigProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<UserProperties> userPropertiesProvider,
      Provider<MarketingAutomation> marketingAutomationProvider) {
    this.contextProvider = contextProvider;
    this.solbenoIdProvider = solbenoIdProvider;
    this.appConfigProvider = appConfigProvider;
    this.schedulersProvider = schedulersProvider;
    this.userPropertiesProvider = userPropertiesProvider;
    this.marketingAutomationProvider = marketingAutomationProvider;
  }

  /**
   * Providers resolve left to right: context, SolbenoId, AppConfig, schedulers, UserProperties, then
   * MarketingAutomation. If one throws, the later ones are never requested and no updater is
   * built.
   */
  @Override
  public SyncableMarketingConfigUpdater get() {
    return newInstance(contextProvider.get(), solbenoIdProvider.get(), appConfigProvider.get(), schedulersProvider.get(), userPropertiesProvider.get(), marketingAutomationProvider.get());
  }

  /**
   * Static form of the constructor, taking the providers in the same order; it does not call any
   * of them.
   */
  public static SyncableMarketingConfigUpdater_Factory create(
      Provider<Context> contextProvider, Provider<SolbenoId> solbenoIdProvider,
      Provider<AppConfig> appConfigProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<UserProperties> userPropertiesProvider,
      Provider<MarketingAutomation> marketingAutomationProvider) {
    return new SyncableMarketingConfigUpdater_Factory(contextProvider, solbenoIdProvider, appConfigProvider, schedulersProvider, userPropertiesProvider, marketingAutomationProvider);
  }

  /**
   * Builds an updater straight from ready values; each call makes a new object, and get goes
   * through this same path.
   */
  public static SyncableMarketingConfigUpdater newInstance(Context context, SolbenoId solbenoId,
      AppConfig appConfig, RxSchedulers schedulers, UserProperties userProperties,
      MarketingAutomation marketingAutomation) {
    return new SyncableMarketingConfigUpdater(context, solbenoId, appConfig, schedulers, userProperties, marketingAutomation);
  }
}
