/*
 * Creates InitialNavigationInteractor objects from a ConfigApi provider and an RxSchedulers
 * provider. create and the constructor only store the two providers. get resolves them, ConfigApi
 * first, and passes both to newInstance, which calls the interactor's constructor with the same
 * argument order.
 */
package net.solbeno.shortz.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class InitialNavigationInteractor_Factory implements Factory<InitialNavigationInteractor> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public InitialNavigationInteractor_Factory(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.configApiProvider = configApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InitialNavigationInteractor get() {
    // Nothing is cached, so every call resolves both providers again and builds a separate
    // interactor.
    return newInstance(configApiProvider.get(), schedulersProvider.get());
  }

  public static InitialNavigationInteractor_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new InitialNavigationInteractor_Factory(configApiProvider, schedulersProvider);
  }

  public static InitialNavigationInteractor newInstance(ConfigApi configApi,
      RxSchedulers schedulers) {
    return new InitialNavigationInteractor(configApi, schedulers);
  }
}
