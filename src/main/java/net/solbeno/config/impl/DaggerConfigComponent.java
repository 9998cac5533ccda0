/*
 * Wires the config feature from two outside dependencies, CoreApi and NetworkApi, and exposes a
 * config scheduler, the app config and the terms of service. The nested Factory null-checks both
 * inputs and calls the private constructor, which runs initialize() once to build the graph of
 * providers. Adapter classes at the bottom forward each request to a CoreApi or NetworkApi getter,
 * without caching. Every provider built from this module's factories is wrapped in DoubleCheck
 * except the ConfigRequestBody one, so each component holds a single instance of those, created on
 * first request.
 */
package net.solbeno.config.impl;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.config.api.ConfigScheduler;
import net.solbeno.config.api.TermsOfService;
import net.solbeno.config.impl.json.JsonAppConfig;
import net.solbeno.config.impl.json.JsonAppConfig_Factory;
import net.solbeno.config.impl.json.JsonConfigFetcher;
import net.solbeno.config.impl.json.JsonConfigFetcher_Factory;
import net.solbeno.config.impl.json.JsonConfigService;
import net.solbeno.config.impl.json.JsonConfigStore;
import net.solbeno.config.impl.json.JsonConfigStore_Factory;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.CoreApi;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.core.api.SolbenoId;
import net.solbeno.network.api.NetworkApi;
import net.solbeno.network.api.RxNetworks;
import net.solbeno.network.api.interceptor.HeaderInterceptor;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerConfigComponent extends ConfigComponent {
  /**
   * This field and the other provider fields are assigned only in initialize(), which the
   * constructor runs, so none of them is null once construction finishes.
   */
  private Provider<OkHttpClient> httpClientProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<BuildInfo> buildInfoProvider;

  private Provider<RxSchedulers> schedulersProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<JsonConfigService> provideJsonConfigServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<List<File>> provideConfigFilesForFlingerProvider;

  private Provider<ConfigFileFlinger> configFileFlingerProvider;

  private Provider<ConfigValidator> configValidatorProvider;

  private Provider<JsonConfigStore> jsonConfigStoreProvider;

  private Provider<SolbenoId> solbenoIdProvider;

  private Provider<AppPreferences> providePreferenceApiProvider;

  private Provider<ConfigRequestBody> configRequestBodyProvider;

  private Provider<JsonConfigFetcher> jsonConfigFetcherProvider;

  private Provider<RxNetworks> networksProvider;

  private Provider<RxConfigScheduler> rxConfigSchedulerProvider;

  private Provider<JsonAppConfig> jsonAppConfigProvider;

  private Provider<DefaultTermsOfService> defaultTermsOfServiceProvider;

  private DaggerConfigComponent(CoreApi coreApiParam, NetworkApi networkApiParam) {

    initialize(coreApiParam, networkApiParam);

  }

  public static ConfigComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters: create() stores the provider reference it is given, so every field must be
   * assigned before any line that passes it on. Moving a line below its first use would store null
   * and fail on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CoreApi coreApiParam, final NetworkApi networkApiParam) {
    this.httpClientProvider = new net_solbeno_network_api_NetworkApi_httpClient(networkApiParam);
    this.headerInterceptorProvider = new net_solbeno_network_api_NetworkApi_headerInterceptor(networkApiParam);
    this.buildInfoProvider = new net_solbeno_core_api_CoreApi_buildInfo(coreApiParam);
    this.schedulersProvider = new net_solbeno_core_api_CoreApi_schedulers(coreApiParam);
    // DoubleCheck keeps the first result, so the JSON config service and the config store share
    // one Moshi.
    this.provideMoshiProvider = DoubleCheck.provider(ConfigModule_Companion_ProvideMoshiFactory.create());
    this.provideJsonConfigServiceProvider = DoubleCheck.provider(ConfigModule_Companion_ProvideJsonConfigServiceFactory.create(httpClientProvider, headerInterceptorProvider, buildInfoProvider, schedulersProvider, provideMoshiProvider));
    this.contextProvider = new net_solbeno_core_api_CoreApi_context(coreApiParam);
    this.provideConfigFilesForFlingerProvider = DoubleCheck.provider(ConfigModule_Companion_ProvideConfigFilesForFlingerFactory.create(contextProvider));
    this.configFileFlingerProvider = DoubleCheck.provider(ConfigFileFlinger_Factory.create(provideConfigFilesForFlingerProvider));
    this.configValidatorProvider = DoubleCheck.provider(ConfigValidator_Factory.create(buildInfoProvider));
    // The store gets the same cached flinger, validator and Moshi as the rest of the graph;
    // schedulers are read again from CoreApi whenever they are requested.
    this.jsonConfigStoreProvider = DoubleCheck.provider(JsonConfigStore_Factory.create(schedulersProvider, configFileFlingerProvider, configValidatorProvider, provideMoshiProvider));
    this.solbenoIdProvider = new net_solbeno_core_api_CoreApi_solbenoId(coreApiParam);
    this.providePreferenceApiProvider = DoubleCheck.provider(ConfigModule_Companion_ProvidePreferenceApiFactory.create(contextProvider));
    // Left unscoped, so each get() re-reads SolbenoId, preferences, build info and context and
    // returns a new body, unlike the cached providers around it.
    this.configRequestBodyProvider = ConfigRequestBody_Factory.create(solbenoIdProvider, providePreferenceApiProvider, buildInfoProvider, contextProvider);
    this.jsonConfigFetcherProvider = DoubleCheck.provider(JsonConfigFetcher_Factory.create(provideJsonConfigServiceProvider, jsonConfigStoreProvider, configRequestBodyProvider, buildInfoProvider));
    this.networksProvider = new net_solbeno_network_api_NetworkApi_networks(networkApiParam);
    // The raw Provider cast drops the generic type of jsonConfigFetcherProvider to fit
    // RxConfigScheduler_Factory.create's parameter, under the method's unchecked suppression;
    // jsonAppConfigProvider is cast the same way below.
    this.rxConfigSchedulerProvider = DoubleCheck.provider(RxConfigScheduler_Factory.create((Provider) jsonConfigFetcherProvider, schedulersProvider, networksProvider));
    // JsonAppConfig and JsonConfigFetcher receive the same cached JsonConfigStore provider, so
    // both work against one store instance per component.
    this.jsonAppConfigProvider = DoubleCheck.provider(JsonAppConfig_Factory.create(schedulersProvider, jsonConfigStoreProvider));
    // Terms of service uses the shared JsonAppConfig and the same cached AppPreferences that feed
    // the request bodies.
    this.defaultTermsOfServiceProvider = DoubleCheck.provider(DefaultTermsOfService_Factory.create((Provider) jsonAppConfigProvider, providePreferenceApiProvider));
  }

  @Override
  public ConfigScheduler scheduler() {
    // Returns the one cached RxConfigScheduler; the first call constructs it.
    return rxConfigSchedulerProvider.get();
  }

  @Override
  public AppConfig config() {
    // Typed as AppConfig but backed by the cached JsonAppConfig, so repeated calls return the same
    // object.
    return jsonAppConfigProvider.get();
  }

  @Override
  public TermsOfService termsOfService() {
    return defaultTermsOfServiceProvider.get();
  }

  /**
   * Reached through factory(); it rejects a null CoreApi or NetworkApi with NullPointerException
   * before anything is built, so the adapters below always hold non-null APIs.
   */
  private static final class Factory implements ConfigComponent.Factory {
    @Override
    public ConfigComponent create(CoreApi coreApi, NetworkApi networkApi) {
      Preconditions.checkNotNull(coreApi);
      Preconditions.checkNotNull(networkApi);
      return new DaggerConfigComponent(coreApi, networkApi);
    }
  }

  /**
   * Reads httpClient() from NetworkApi on every get(), with no caching; a null return fails with
   * NullPointerException through checkNotNullFromComponent.
   */
  private static class net_solbeno_network_api_NetworkApi_httpClient implements Provider<OkHttpClient> {
    private final NetworkApi networkApi;

    net_solbeno_network_api_NetworkApi_httpClient(NetworkApi networkApi) {
      this.networkApi = networkApi;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(networkApi.httpClient());
    }
  }

  /**
   * Forwards to NetworkApi.headerInterceptor() on each call and rejects null the same way.
   */
  private static class net_solbeno_network_api_NetworkApi_headerInterceptor implements Provider<HeaderInterceptor> {
    private final NetworkApi networkApi;

    net_solbeno_network_api_NetworkApi_headerInterceptor(NetworkApi networkApi) {
      this.networkApi = networkApi;
    }

    @Override
    public HeaderInterceptor get() {
      return Preconditions.checkNotNullFromComponent(networkApi.headerInterceptor());
    }
  }

  /**
   * Forwards to CoreApi.buildInfo(); the validator, service, request body and fetcher factories
   * all take this uncached provider.
   */
  private static class net_solbeno_core_api_CoreApi_buildInfo implements Provider<BuildInfo> {
    private final CoreApi coreApi;

    net_solbeno_core_api_CoreApi_buildInfo(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public BuildInfo get() {
      return Preconditions.checkNotNullFromComponent(coreApi.buildInfo());
    }
  }

  /**
   * Forwards to CoreApi.schedulers() on every get(); used by the service, store, scheduler and app
   * config factories.
   */
  private static class net_solbeno_core_api_CoreApi_schedulers implements Provider<RxSchedulers> {
    private final CoreApi coreApi;

    net_solbeno_core_api_CoreApi_schedulers(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(coreApi.schedulers());
    }
  }

  /**
   * Forwards to CoreApi.context(); the Context feeds the config file list, the preferences and
   * each new request body.
   */
  private static class net_solbeno_core_api_CoreApi_context implements Provider<Context> {
    private final CoreApi coreApi;

    net_solbeno_core_api_CoreApi_context(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(coreApi.context());
    }
  }

  /**
   * Forwards to CoreApi.solbenoId(), which is read again for every new ConfigRequestBody.
   */
  private static class net_solbeno_core_api_CoreApi_solbenoId implements Provider<SolbenoId> {
    private final CoreApi coreApi;

    net_solbeno_core_api_CoreApi_solbenoId(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public SolbenoId get() {
      return Preconditions.checkNotNullFromComponent(coreApi.solbenoId());
    }
  }

  /**
   * Forwards to NetworkApi.networks(), which only the config scheduler factory uses.
   */
  private static class net_solbeno_network_api_NetworkApi_networks implements Provider<RxNetworks> {
    private final NetworkApi networkApi;

    net_solbeno_network_api_NetworkApi_networks(NetworkApi networkApi) {
      this.networkApi = networkApi;
    }

    @Override
    public RxNetworks get() {
      return Preconditions.checkNotNullFromComponent(networkApi.networks());
    }
  }
}
