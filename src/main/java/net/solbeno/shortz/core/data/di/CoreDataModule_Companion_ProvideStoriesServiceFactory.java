/*
 * Yields a Flowable of StoryService by calling CoreDataModule.Companion.provideStoriesService with
 * seven dependencies: an HTTP client, three interceptors, an Interceptors value, Moshi and a
 * ConfigApi. get pulls every provider in parameter order each time it runs and passes the values
 * to the static provideStoriesService. The static method returns the module's result only after a
 * null check that throws on null. Because the service is delivered inside a Flowable, users
 * subscribe to it to obtain the StoryService.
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
import net.solbeno.shortz.core.data.service.StoryService;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class CoreDataModule_Companion_ProvideStoriesServiceFactory implements Factory<Flowable<StoryService>> {
  /**
   * Providers are captured unchecked at construction and consulted only in get, so an unresolvable
   * or throwing binding shows up at the first get call.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider;

  private final Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider;

  private final Provider<Interceptors> interceptorsProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ConfigApi> configApiProvider;

  public CoreDataModule_Companion_ProvideStoriesServiceFactory(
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
  public Flowable<StoryService> get() {
    // No result is cached here: every get invokes the module method anew with values freshly taken
    // from the providers.
    return provideStoriesService(okHttpClientProvider.get(), headerInterceptorProvider.get(), requestTokenInterceptorProvider.get(), experimentIdInterceptorProvider.get(), interceptorsProvider.get(), moshiProvider.get(), configApiProvider.get());
  }

  public static CoreDataModule_Companion_ProvideStoriesServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<SubscriptionTokenInterceptor> requestTokenInterceptorProvider,
      Provider<ExperimentIdInterceptor> experimentIdInterceptorProvider,
      Provider<Interceptors> interceptorsProvider, Provider<Moshi> moshiProvider,
      Provider<ConfigApi> configApiProvider) {
    // Each call returns a new factory, wrapping the seven providers in the same order the
    // constructor expects.
    return new CoreDataModule_Companion_ProvideStoriesServiceFactory(okHttpClientProvider, headerInterceptorProvider, requestTokenInterceptorProvider, experimentIdInterceptorProvider, interceptorsProvider, moshiProvider, configApiProvider);
  }

  public static Flowable<StoryService> provideStoriesService(OkHttpClient okHttpClient,
      HeaderInterceptor headerInterceptor,
      SubscriptionTokenInterceptor requestTokenInterceptor,
      ExperimentIdInterceptor experimentIdInterceptor, Interceptors interceptors, Moshi moshi,
      ConfigApi configApi) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers always get a non-null Flowable or an exception.
    return Preconditions.checkNotNullFromProvides(CoreDataModule.Companion.provideStoriesService(okHttpClient, headerInterceptor, requestTokenInterceptor, experimentIdInterceptor, interceptors, moshi, configApi));
  }
}
