/*
 * Builds ConfigAdUnitRepository objects for Dagger by pulling a ConfigApi and an RxSchedulers from
 * their providers and passing them to the repository's constructor. create() wraps a pair of
 * providers in a new factory, and newInstance() builds from values the caller has already
 * resolved, bypassing the providers.
 */
package net.solbeno.shortz.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class ConfigAdUnitRepository_Factory implements Factory<ConfigAdUnitRepository> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public ConfigAdUnitRepository_Factory(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.configApiProvider = configApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ConfigAdUnitRepository get() {
    // Each call asks both providers again and constructs a new repository, so nothing is cached at
    // this level.
    return newInstance(configApiProvider.get(), schedulersProvider.get());
  }

  public static ConfigAdUnitRepository_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new ConfigAdUnitRepository_Factory(configApiProvider, schedulersProvider);
  }

  public static ConfigAdUnitRepository newInstance(ConfigApi configApi, RxSchedulers schedulers) {
    return new ConfigAdUnitRepository(configApi, schedulers);
  }
}
