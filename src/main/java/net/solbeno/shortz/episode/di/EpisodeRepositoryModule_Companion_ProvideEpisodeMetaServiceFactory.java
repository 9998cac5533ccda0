/*
 * Builds a Flowable of EpisodeMetadataService from an HTTP client, three interceptors, an
 * Interceptors collection, a Moshi instance and ConfigApi, by forwarding all seven to
 * EpisodeRepositoryModule.Companion.provideEpisodeMetaService. The factory stores only Providers,
 * so none of those dependencies is resolved until get() runs. The constructor and create() just
 * capture the Providers, and the static provideEpisodeMetaService is the one path that calls the
 * module and null-checks its result.
 */
package net.solbeno.shortz.episode.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.authorisation.SubscriptionTokenInterceptor;
import net.solbeno.config.api.ConfigApi;
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor;
import net.solbeno.network.api.interceptor.HeaderInterceptor;
import net.solbeno.network.api.interceptor.Interceptors;
import net.solbeno.shortz.episode.repository.EpisodeMetadataService;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class EpisodeRepositoryModule_Companion_ProvideEpisodeMetaServiceFactory implements Factory<Flowable<EpisodeMetadataService>> {
  /**
   * Held as a Provider so the client is looked up only when get() runs, not when the factory is
   * built; the other fields follow the same rule.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Typed as SubscriptionTokenInterceptor but named requestToken, matching the parameter name of
   * provideEpisodeMetaService.
   */
  private final Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider;

  private final Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider;

  private final Provider<Interceptors> interceptorsProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ConfigApi> configApiProvider;

  public EpisodeRepositoryModule_Companion_ProvideEpisodeMetaServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider,
      Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider,
      Provider<Interceptors> interceptorsProvider, Provider<Moshi> moshiProvider,
      Provider<ConfigApi> configApiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.requestTokenInterceptorProvider = requestTokenInterceptorProvider;
    this.experimentIdInterceptorProvider = experimentIdInterceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.moshiProvider = moshiProvider;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public Flowable<EpisodeMetadataService> get() {
    // Resolves all seven Providers on every call and passes them positionally in the module's
    // parameter order. Nothing is cached here, so each get() builds a new Flowable through the
    // module.
    return provideEpisodeMetaService(okHttpClientProvider.get(), headerInterceptorProvider.get(), requestTokenInterceptorProvider.get(), experimentIdInterceptorProvider.get(), interceptorsProvider.get(), moshiProvider.get(), configApiProvider.get());
  }

  public static EpisodeRepositoryModule_Companion_ProvideEpisodeMetaServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider,
      Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider,
      Provider<Interceptors> interceptorsProvider, Provider<Moshi> moshiProvider,
      Provider<ConfigApi> configApiProvider) {
    return new EpisodeRepositoryModule_Companion_ProvideEpisodeMetaServiceFactory(okHttpClientProvider, headerInterceptorProvider, requestTokenInterceptorProvider, experimentIdInterceptorProvider, interceptorsProvider, moshiProvider, configApiProvider);
  }

  public static Flowable<EpisodeMetadataService> provideEpisodeMetaService(
      OkHttpClient okHttpClient, HeaderInterceptor headerInterceptor,
      SubscriptionTokenInterceptor requestTokenInterceptor,
      ExperimentIdInterceptor experimentIdInterceptor, Interceptors interceptors, Moshi moshi,
      ConfigApi configApi) {
    // Throws NullPointerException if the module returns null. The check covers the Flowable object
    // itself, not the services it later emits.
    return Preconditions.checkNotNullFromProvides(EpisodeRepositoryModule.Companion.provideEpisodeMetaService(okHttpClient, headerInterceptor, requestTokenInterceptor, experimentIdInterceptor, interceptors, moshi, configApi));
  }
}
