/*
 * Builds PeriodicConfigSyncManager instances on demand from three providers: schedulers, the sync
 * repository and a set of config repositories. get() resolves each provider at the moment it is
 * called and hands the values to newInstance, so every call yields a fresh manager and nothing is
 * cached here. create wraps the constructor for wiring code, while newInstance lets a caller that
 * already holds the dependencies skip the providers.
 */
package net.solbeno.marketing.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.marketing.config.repository.MarketingConfigRepository;
import net.solbeno.marketing.core.MarketingSyncRepository;

@DaggerGenerated
public final class PeriodicConfigSyncManager_Factory implements Factory<PeriodicConfigSyncManager> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MarketingSyncRepository> marketingSyncRepositoryProvider;

  /**
   * The whole set comes from this one provider, so the manager receives whatever set the provider
   * returns at get() time.
   */
  private final Provider<Set<MarketingConfigRepository>> marketingConfigRepositoriesProvider;

  public PeriodicConfigSyncManager_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<MarketingSyncRepository> marketingSyncRepositoryProvider,
      Provider<Set<MarketingConfigRepository>> marketingConfigRepositoriesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.marketingSyncRepositoryProvider = marketingSyncRepositoryProvider;
    this.marketingConfigRepositoriesProvider = marketingConfigRepositoriesProvider;
  }

  @Override
  public PeriodicConfigSyncManager get() {
    // Java evaluates arguments left to right, so on every call the providers are queried in the
    // order schedulers, sync repository, then config set.
    return newInstance(schedulersProvider.get(), marketingSyncRepositoryProvider.get(), marketingConfigRepositoriesProvider.get());
  }

  public static PeriodicConfigSyncManager_Factory create(
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketingSyncRepository> marketingSyncRepositoryProvider,
      Provider<Set<MarketingConfigRepository>> marketingConfigRepositoriesProvider) {
    return new PeriodicConfigSyncManager_Factory(schedulersProvider, marketingSyncRepositoryProvider, marketingConfigRepositoriesProvider);
  }

  public static PeriodicConfigSyncManager newInstance(RxSchedulers schedulers,
      MarketingSyncRepository marketingSyncRepository,
      Set<MarketingConfigRepository> marketingConfigRepositories) {
    return new PeriodicConfigSyncManager(schedulers, marketingSyncRepository, marketingConfigRepositories);
  }
}
