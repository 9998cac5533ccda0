/*
 * Supplies RxConfigScheduler objects: get() resolves a ConfigFetcher, an RxSchedulers and an
 * RxNetworks from the held providers and passes them to newInstance, which forwards them unchanged
 * to the constructor.
 */
package net.solbeno.config.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.network.api.RxNetworks;

@DaggerGenerated
public final class RxConfigScheduler_Factory implements Factory<RxConfigScheduler> {
  private final Provider<ConfigFetcher> fetcherProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxNetworks> networksProvider;

  public RxConfigScheduler_Factory(Provider<ConfigFetcher> fetcherProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<RxNetworks> networksProvider) {
    this.fetcherProvider = fetcherProvider;
    this.schedulersProvider = schedulersProvider;
    this.networksProvider = networksProvider;
  }

  @Override
  public RxConfigScheduler get() {
    // Java evaluates arguments left to right, so the fetcher provider is asked first, then
    // schedulers, then networks; if one provider throws, the later ones are never called.
    return newInstance(fetcherProvider.get(), schedulersProvider.get(), networksProvider.get());
  }

  public static RxConfigScheduler_Factory create(Provider<ConfigFetcher> fetcherProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<RxNetworks> networksProvider) {
    return new RxConfigScheduler_Factory(fetcherProvider, schedulersProvider, networksProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a scheduler without any providers.
   */
  public static RxConfigScheduler newInstance(ConfigFetcher fetcher, RxSchedulers schedulers,
      RxNetworks networks) {
    return new RxConfigScheduler(fetcher, schedulers, networks);
  }
}
