/*
 * Builds a Flowable that emits a ModulesService by handing seven dependencies to
 * CoreDataModule.Companion.provideModulesService. The dependencies are an HTTP client, a header
 * interceptor, a subscription-token interceptor, an experiment-id interceptor, an Interceptors
 * value, Moshi and a ConfigApi. On every get the seven providers are read in declaration order and
 * forwarded to the static provideModulesService. provideModulesService checks the module's result
 * for null and throws instead of passing null on. Consumers receive the service only by
 * subscribing to the returned Flowable.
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
import net.solbeno.shortz.core.data.service.ModulesService;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class CoreDataModule_Companion_ProvideModulesServiceFactory implements Factory<Flowable<ModulesService>> {
  /**
   * Fields hold providers, not resolved objects. No dependency is created until get runs, and any
   * failure in resolving one is thrown from get.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider;

  private final Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider;

  private final Provider<Interceptors> interceptorsProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ConfigApi> configApiProvider;

  public CoreDataModule_Companion_ProvideModulesServiceFactory(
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
  public Flowable<ModulesService> get() {
    // The module method runs again on every get with newly read provider values, so two calls can
    // return two distinct Flowable objects.
    return provideModulesService(okHttpClientProvider.get(), headerInterceptorProvider.get(), requestTokenInterceptorProvider.get(), experimentIdInterceptorProvider.get(), interceptorsProvider.get(), moshiProvider.get(), configApiProvider.get());
  }

  public static CoreDataModule_Companion_ProvideModulesServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider,
      Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider,
      Provider<Interceptors> interceptorsProvider, Provider<Moshi> moshiProvider,
      Provider<ConfigApi> configApiProvider) {
    // Creates a new factory per call; the seven providers must be given in the constructor's
    // order.
    return new CoreDataModule_Companion_ProvideModulesServiceFactory(okHttpClientProvider, headerInterceptorProvider, requestTokenInterceptorProvider, experimentIdInterceptorProvider, interceptorsProvider, moshiProvider, configApiProvider);
  }

  public static Flowable<ModulesService> provideModulesService(OkHttpClient okHttpClient,
      HeaderInterceptor headerInterceptor,
      SubscriptionTokenInterceptor requestTokenInterceptor,
      ExperimentIdInterceptor experimentIdInterceptor, Interceptors interceptors, Moshi moshi,
      ConfigApi configApi) {
    // A null from the module method ends here in a NullPointerException from
    // checkNotNullFromProvides, so a non-null Flowable is the only possible return.
    return Preconditions.checkNotNullFromProvides(CoreDataModule.Companion.provideModulesService(okHttpClient, headerInterceptor, requestTokenInterceptor, experimentIdInterceptor, interceptors, moshi, configApi));
  }
}
