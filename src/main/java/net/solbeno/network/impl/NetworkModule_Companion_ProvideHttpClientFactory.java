/*
 * Adapts NetworkModule's companion provideHttpClient method to Dagger's Factory: get() resolves
 * context, executors and interceptors from their providers at call time and passes them to
 * provideHttpClient. A new client is built on each get(); any reuse comes from how the caller
 * wraps this factory, such as DoubleCheck in the component.
 */
package net.solbeno.network.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.ExecutorServices;
import net.solbeno.network.api.interceptor.Interceptors;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<ExecutorServices> executorsProvider;

  private final Provider<Interceptors> interceptorsProvider;

  // Providers are stored, not resolved, so none of the three dependencies is fetched until get()
  // runs.
  public NetworkModule_Companion_ProvideHttpClientFactory(Provider<Context> contextProvider,
      Provider<ExecutorServices> executorsProvider,
      Provider<Interceptors> interceptorsProvider) {
    this.contextProvider = contextProvider;
    this.executorsProvider = executorsProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(contextProvider.get(), executorsProvider.get(), interceptorsProvider.get());
  }

  public static NetworkModule_Companion_ProvideHttpClientFactory create(
      Provider<Context> contextProvider, Provider<ExecutorServices> executorsProvider,
      Provider<Interceptors> interceptorsProvider) {
    return new NetworkModule_Companion_ProvideHttpClientFactory(contextProvider, executorsProvider, interceptorsProvider);
  }

  // Static entry that bypasses the providers; a null return from the module method fails here with
  // NullPointerException instead of reaching the places that inject the client.
  public static OkHttpClient provideHttpClient(Context context, ExecutorServices executors,
      Interceptors interceptors) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideHttpClient(context, executors, interceptors));
  }
}
