/*
 * Builds a Flowable of EpisodeService from an HTTP client, three interceptors, an Interceptors
 * collection, Moshi, ConfigApi and an EventLogger, by forwarding all eight to
 * EpisodeRepositoryModule.Companion.provideEpisodesService. It takes the same inputs as the
 * metadata-service factory plus the EventLogger. Only Providers are stored, so every dependency is
 * resolved lazily inside get(). The static provideEpisodesService is the single place that calls
 * the module and null-checks the result.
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
import net.solbeno.shortz.episode.repository.EpisodeService;
import net.solbeno.zeppa.event.core.EventLogger;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class EpisodeRepositoryModule_Companion_ProvideEpisodesServiceFactory implements Factory<Flowable<EpisodeService>> {
  /**
   * A Provider rather than a value, so the client is looked up only when get() runs; the other
   * dependency fields work the same way.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * The field and parameter names say requestToken while the type is SubscriptionTokenInterceptor;
   * the name matches the parameter of provideEpisodesService.
   */
  private final Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider;

  private final Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider;

  private final Provider<Interceptors> interceptorsProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ConfigApi> configApiProvider;

  /**
   * EventLogger is the one input this factory has beyond those of the metadata-service factory,
   * and it is passed last.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  public EpisodeRepositoryModule_Companion_ProvideEpisodesServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider,
      Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider,
      Provider<Interceptors> interceptorsProvider, Provider<Moshi> moshiProvider,
      Provider<ConfigApi> configApiProvider, Provider<EventLogger> eventLoggerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.requestTokenInterceptorProvider = requestTokenInterceptorProvider;
    this.experimentIdInterceptorProvider = experimentIdInterceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.moshiProvider = moshiProvider;
    this.configApiProvider = configApiProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Flowable<EpisodeService> get() {
    // Resolves all eight Providers on each call and passes them in the module's parameter order,
    // with EventLogger last. No result is kept, so every get() yields a fresh Flowable.
    return provideEpisodesService(okHttpClientProvider.get(), headerInterceptorProvider.get(), requestTokenInterceptorProvider.get(), experimentIdInterceptorProvider.get(), interceptorsProvider.get(), moshiProvider.get(), configApiProvider.get(), eventLoggerProvider.get());
  }

  public static EpisodeRepositoryModule_Companion_ProvideEpisodesServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider,
      Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider,
      Provider<Interceptors> interceptorsProvider, Provider<Moshi> moshiProvider,
      Provider<ConfigApi> configApiProvider, Provider<EventLogger> eventLoggerProvider) {
    return new EpisodeRepositoryModule_Companion_ProvideEpisodesServiceFactory(okHttpClientProvider, headerInterceptorProvider, requestTokenInterceptorProvider, experimentIdInterceptorProvider, interceptorsProvider, moshiProvider, configApiProvider, eventLoggerProvider);
  }

  public static Flowable<EpisodeService> provideEpisodesService(OkHttpClient okHttpClient,
      HeaderInterceptor headerInterceptor,
      SubscriptionTokenInterceptor requestTokenInterceptor,
      ExperimentIdInterceptor experimentIdInterceptor, Interceptors interceptors, Moshi moshi,
      ConfigApi configApi, EventLogger eventLogger) {
    // Throws NullPointerException if the module returns null. Only the Flowable reference is
    // checked, not the services it emits.
    return Preconditions.checkNotNullFromProvides(EpisodeRepositoryModule.Companion.provideEpisodesService(okHttpClient, headerInterceptor, requestTokenInterceptor, experimentIdInterceptor, interceptors, moshi, configApi, eventLogger));
  }
}
