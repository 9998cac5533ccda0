/*
 * Supplies the subscription network service, wrapped in a Flowable, by passing an OkHttpClient, a
 * HeaderInterceptor, Moshi and the ConfigApi to
 * SubscriptionModule.Companion.provideSubscriptionService. The get() method resolves all four
 * providers and delegates to the static method. DefaultSubscriptionVerifier_Factory takes a
 * provider of this same Flowable type.
 */
package net.solbeno.subscription;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.network.api.interceptor.HeaderInterceptor;
import net.solbeno.subscription.repository.SubscriptionService;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class SubscriptionModule_Companion_ProvideSubscriptionServiceFactory implements Factory<Flowable<SubscriptionService>> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HeaderInterceptor> interceptorProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ConfigApi> configApiProvider;

  public SubscriptionModule_Companion_ProvideSubscriptionServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<HeaderInterceptor> interceptorProvider,
      Provider<Moshi> moshiProvider, Provider<ConfigApi> configApiProvider) {
    // Each provider is only stored here, and none is resolved until get() runs.
    this.okHttpClientProvider = okHttpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.moshiProvider = moshiProvider;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public Flowable<SubscriptionService> get() {
    // The four providers are resolved left to right on every call, OkHttpClient first, and the
    // factory keeps none of the results.
    return provideSubscriptionService(okHttpClientProvider.get(), interceptorProvider.get(), moshiProvider.get(), configApiProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideSubscriptionServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<HeaderInterceptor> interceptorProvider,
      Provider<Moshi> moshiProvider, Provider<ConfigApi> configApiProvider) {
    return new SubscriptionModule_Companion_ProvideSubscriptionServiceFactory(okHttpClientProvider, interceptorProvider, moshiProvider, configApiProvider);
  }

  /**
   * The parameter order must match provideSubscriptionService, because the static method forwards
   * the arguments positionally.
   */
  public static Flowable<SubscriptionService> provideSubscriptionService(OkHttpClient okHttpClient,
      HeaderInterceptor interceptor, Moshi moshi, ConfigApi configApi) {
    // The null check applies to the Flowable itself, not to the services it emits, so an empty or
    // failing stream still passes.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideSubscriptionService(okHttpClient, interceptor, moshi, configApi));
  }
}
