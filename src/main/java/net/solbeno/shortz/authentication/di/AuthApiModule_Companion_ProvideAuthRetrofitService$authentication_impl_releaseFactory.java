/*
 * Dagger factory for the Flowable of AuthRetrofitService that AuthApiModule's companion provides.
 * get() gathers the app config and Moshi from their providers and wraps the OkHttpClient provider
 * in a DoubleCheck.lazy handle. It passes all three to the static method, which calls the
 * companion's provideAuthRetrofitService$app_release and rejects a null result.
 */
package net.solbeno.shortz.authentication.di;

import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.shortz.authentication.service.AuthRetrofitService;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthApiModule_Companion_ProvideAuthRetrofitService$authentication_impl_releaseFactory implements Factory<Flowable<AuthRetrofitService>> {
  private final Provider<AppConfig> appConfigProvider;

  // Only ever passed on inside a Lazy. Each get() makes a new Lazy, so a client resolved for one
  // Flowable is not reused by the next one unless the provider itself is scoped.
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public AuthApiModule_Companion_ProvideAuthRetrofitService$authentication_impl_releaseFactory(
      Provider<AppConfig> appConfigProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.appConfigProvider = appConfigProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Flowable<AuthRetrofitService> get() {
    // The config and Moshi are resolved on every get(), before the module method runs; the client
    // only when the service is built.
    return provideAuthRetrofitService$authentication_impl_release(appConfigProvider.get(), DoubleCheck.lazy(clientProvider), moshiProvider.get());
  }

  public static AuthApiModule_Companion_ProvideAuthRetrofitService$authentication_impl_releaseFactory create(
      Provider<AppConfig> appConfigProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new AuthApiModule_Companion_ProvideAuthRetrofitService$authentication_impl_releaseFactory(appConfigProvider, clientProvider, moshiProvider);
  }

  public static Flowable<AuthRetrofitService> provideAuthRetrofitService$authentication_impl_release(
      AppConfig appConfig, Lazy<OkHttpClient> client, Moshi moshi) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so anything receiving the Flowable through this factory gets a non-null value.
    return Preconditions.checkNotNullFromProvides(AuthApiModule.Companion.provideAuthRetrofitService$app_release(appConfig, client, moshi));
  }
}
