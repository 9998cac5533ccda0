/*
 * Builds ConfigAppHook instances from a ConfigApi and an RxSchedulers. get() resolves both
 * providers, config API first, and passes them to newInstance, the only call to the hook's
 * constructor here.
 */
package net.solbeno.shortz.apphook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ConfigAppHook_Factory implements Factory<ConfigAppHook> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public ConfigAppHook_Factory(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.configApiProvider = configApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ConfigAppHook get() {
    // A fresh hook is made on every call. Whether the two dependencies are shared between hooks
    // depends only on how their providers are scoped.
    return newInstance(configApiProvider.get(), schedulersProvider.get());
  }

  public static ConfigAppHook_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new ConfigAppHook_Factory(configApiProvider, schedulersProvider);
  }

  public static ConfigAppHook newInstance(ConfigApi configApi, RxSchedulers schedulers) {
    return new ConfigAppHook(configApi, schedulers);
  }
}
