/*
 * Turns ConfigModule.Companion.provideJsonConfigService into a provider of JsonConfigService,
 * gathering five inputs: an OkHttpClient, a HeaderInterceptor, BuildInfo, RxSchedulers and a Moshi
 * instance. Each get() resolves all five providers and passes them to the static
 * provideJsonConfigService(), which forwards to the module and rejects a null result. The static
 * create() only stores the providers, and nothing is resolved until get() is called.
 */
package net.solbeno.config.impl;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.impl.json.JsonConfigService;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.network.api.interceptor.HeaderInterceptor;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_Companion_ProvideJsonConfigServiceFactory implements Factory<JsonConfigService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HeaderInterceptor> interceptorProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Moshi> moshiProvider;

  public ConfigModule_Companion_ProvideJsonConfigServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HeaderInterceptor> interceptorProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.schedulersProvider = schedulersProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonConfigService get() {
    // Providers are resolved left to right, so the OkHttpClient is fetched first and Moshi last.
    // In DaggerConfigComponent both this factory and the Moshi provider sit inside DoubleCheck, so
    // once a first call succeeds, later requests are served from the cache and this body is not
    // run again.
    return provideJsonConfigService(okHttpClientProvider.get(), interceptorProvider.get(), buildInfoProvider.get(), schedulersProvider.get(), moshiProvider.get());
  }

  public static ConfigModule_Companion_ProvideJsonConfigServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<HeaderInterceptor> interceptorProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Moshi> moshiProvider) {
    return new ConfigModule_Companion_ProvideJsonConfigServiceFactory(okHttpClientProvider, interceptorProvider, buildInfoProvider, schedulersProvider, moshiProvider);
  }

  public static JsonConfigService provideJsonConfigService(OkHttpClient okHttpClient,
      HeaderInterceptor interceptor, BuildInfo buildInfo, RxSchedulers schedulers, Moshi moshi) {
    // Throws NullPointerException if the module returns null, which keeps the non-null contract
    // for the JsonConfigFetcher that receives this service in DaggerConfigComponent.
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.provideJsonConfigService(okHttpClient, interceptor, buildInfo, schedulers, moshi));
  }
}
