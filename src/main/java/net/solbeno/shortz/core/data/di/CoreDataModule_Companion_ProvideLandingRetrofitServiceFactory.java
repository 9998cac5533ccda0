/*
 * Produces a Flowable that emits a LandingService. It passes an HTTP client, three interceptors,
 * an Interceptors value, a Moshi instance and a ConfigApi to
 * CoreDataModule.Companion.provideLandingRetrofitService. get reads all seven providers in
 * parameter order on every call and forwards them to the static provideLandingRetrofitService.
 * That method rejects a null result from the module by throwing, before any consumer sees it. The
 * service arrives wrapped in a Flowable, so callers must subscribe to reach it rather than
 * receiving it at once.
 */
package net.solbeno.shortz.core.data.di;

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
import net.solbeno.shortz.core.data.service.LandingService;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class CoreDataModule_Companion_ProvideLandingRetrofitServiceFactory implements Factory<Flowable<LandingService>> {
  /**
   * The seven providers are stored without checks and read only inside get. A missing or failing
   * binding therefore surfaces on the first get, not at construction.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider;

  private final Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider;

  private final Provider<Interceptors> interceptorsProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ConfigApi> configApiProvider;

  public CoreDataModule_Companion_ProvideLandingRetrofitServiceFactory(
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
  public Flowable<LandingService> get() {
    // Each get calls the module method again with freshly read values; this class does not keep
    // the previous Flowable.
    return provideLandingRetrofitService(okHttpClientProvider.get(), headerInterceptorProvider.get(), requestTokenInterceptorProvider.get(), experimentIdInterceptorProvider.get(), interceptorsProvider.get(), moshiProvider.get(), configApiProvider.get());
  }

  public static CoreDataModule_Companion_ProvideLandingRetrofitServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider,
      Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider,
      Provider<Interceptors> interceptorsProvider, Provider<Moshi> moshiProvider,
      Provider<ConfigApi> configApiProvider) {
    // Returns a new factory on each call, holding the providers exactly as passed.
    return new CoreDataModule_Companion_ProvideLandingRetrofitServiceFactory(okHttpClientProvider, headerInterceptorProvider, requestTokenInterceptorProvider, experimentIdInterceptorProvider, interceptorsProvider, moshiProvider, configApiProvider);
  }

  public static Flowable<LandingService> provideLandingRetrofitService(
      OkHttpClient okHttpClient, HeaderInterceptor headerInterceptor,
      SubscriptionTokenInterceptor requestTokenInterceptor,
      ExperimentIdInterceptor experimentIdInterceptor, Interceptors interceptors, Moshi moshi,
      ConfigApi configApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never returns null to its callers.
    return Preconditions.checkNotNullFromProvides(CoreDataModule.Companion.provideLandingRetrofitService(okHttpClient, headerInterceptor, requestTokenInterceptor, experimentIdInterceptor, interceptors, moshi, configApi));
  }
}
