/*
 * Supplies JsonConfigFetcher objects from four providers: a JsonConfigService, a JsonConfigStore,
 * a ConfigRequestBody and a BuildInfo. create stores the providers without calling them, get()
 * resolves all four in that order on each call, and newInstance passes them to the constructor in
 * the same order.
 */
package net.solbeno.config.impl.json;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.impl.ConfigRequestBody;
import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
public final class JsonConfigFetcher_Factory implements Factory<JsonConfigFetcher> {
  private final Provider<JsonConfigService> serviceProvider;

  private final Provider<JsonConfigStore> configStoreProvider;

  private final Provider<ConfigRequestBody> configRequestBodyProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public JsonConfigFetcher_Factory(Provider<JsonConfigService> serviceProvider,
      Provider<JsonConfigStore> configStoreProvider,
      Provider<ConfigRequestBody> configRequestBodyProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.serviceProvider = serviceProvider;
    this.configStoreProvider = configStoreProvider;
    this.configRequestBodyProvider = configRequestBodyProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public JsonConfigFetcher get() {
    // No result is kept, so two calls give two fetchers; whether they share a store or service
    // rests on the providers behind them.
    return newInstance(serviceProvider.get(), configStoreProvider.get(), configRequestBodyProvider.get(), buildInfoProvider.get());
  }

  public static JsonConfigFetcher_Factory create(Provider<JsonConfigService> serviceProvider,
      Provider<JsonConfigStore> configStoreProvider,
      Provider<ConfigRequestBody> configRequestBodyProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new JsonConfigFetcher_Factory(serviceProvider, configStoreProvider, configRequestBodyProvider, buildInfoProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a fetcher here without any
   * providers.
   */
  public static JsonConfigFetcher newInstance(JsonConfigService service,
      JsonConfigStore configStore, ConfigRequestBody configRequestBody, BuildInfo buildInfo) {
    return new JsonConfigFetcher(service, configStore, configRequestBody, buildInfo);
  }
}
