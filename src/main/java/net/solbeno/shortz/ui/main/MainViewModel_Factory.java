/*
 * Builds MainViewModel objects from a ConfigApi and an InitialNavigationPhaseHolder. get()
 * resolves both providers on each call and passes the values through newInstance to the
 * constructor, so every call produces a new view model.
 */
package net.solbeno.shortz.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ConfigApi> configApiProvider;

  /**
   * The holder arrives through a provider, so whether view models from separate get() calls share
   * one holder depends on that provider's scoping.
   */
  private final Provider<InitialNavigationPhaseHolder> initialNavigationPhaseHolderProvider;

  public MainViewModel_Factory(Provider<ConfigApi> configApiProvider,
      Provider<InitialNavigationPhaseHolder> initialNavigationPhaseHolderProvider) {
    this.configApiProvider = configApiProvider;
    this.initialNavigationPhaseHolderProvider = initialNavigationPhaseHolderProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(configApiProvider.get(), initialNavigationPhaseHolderProvider.get());
  }

  public static MainViewModel_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<InitialNavigationPhaseHolder> initialNavigationPhaseHolderProvider) {
    return new MainViewModel_Factory(configApiProvider, initialNavigationPhaseHolderProvider);
  }

  public static MainViewModel newInstance(ConfigApi configApi,
      InitialNavigationPhaseHolder initialNavigationPhaseHolder) {
    return new MainViewModel(configApi, initialNavigationPhaseHolder);
  }
}
