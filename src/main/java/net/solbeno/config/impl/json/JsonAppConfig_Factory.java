/*
 * Supplies JsonAppConfig objects by resolving an RxSchedulers and a JsonConfigStore from the held
 * providers and passing them to the constructor through newInstance.
 */
package net.solbeno.config.impl.json;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class JsonAppConfig_Factory implements Factory<JsonAppConfig> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<JsonConfigStore> configStoreProvider;

  public JsonAppConfig_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<JsonConfigStore> configStoreProvider) {
    this.schedulersProvider = schedulersProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public JsonAppConfig get() {
    // Each call yields a new JsonAppConfig; whether those objects share one store depends only on
    // what configStoreProvider returns.
    return newInstance(schedulersProvider.get(), configStoreProvider.get());
  }

  /**
   * Only wraps the providers; neither is asked for a value until get() runs.
   */
  public static JsonAppConfig_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<JsonConfigStore> configStoreProvider) {
    return new JsonAppConfig_Factory(schedulersProvider, configStoreProvider);
  }

  public static JsonAppConfig newInstance(RxSchedulers schedulers, JsonConfigStore configStore) {
    return new JsonAppConfig(schedulers, configStore);
  }
}
