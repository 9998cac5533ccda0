/*
 * Supplies a Flowable<AdViewVerifierService> to a Dagger graph. get() pulls an AppConfig, an
 * OkHttpClient and a Moshi from its three providers and hands them to
 * AdsModule.Companion.provideAdViewVerifierService, which builds the stream. The factory itself
 * adds only a null check on the result.
 */
package net.solbeno.shortz.ads.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.shortz.ads.AdViewVerifierService;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AdsModule_Companion_ProvideAdViewVerifierServiceFactory implements Factory<Flowable<AdViewVerifierService>> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public AdsModule_Companion_ProvideAdViewVerifierServiceFactory(
      Provider<AppConfig> appConfigProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.appConfigProvider = appConfigProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Flowable<AdViewVerifierService> get() {
    // Arguments are evaluated left to right, so the config is resolved first. If any provider
    // throws, the later ones are not called and no stream is built.
    return provideAdViewVerifierService(appConfigProvider.get(), clientProvider.get(), moshiProvider.get());
  }

  public static AdsModule_Companion_ProvideAdViewVerifierServiceFactory create(
      Provider<AppConfig> appConfigProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new AdsModule_Companion_ProvideAdViewVerifierServiceFactory(appConfigProvider, clientProvider, moshiProvider);
  }

  // Static, so a caller already holding the three objects can build the stream without a factory
  // instance.
  public static Flowable<AdViewVerifierService> provideAdViewVerifierService(
      AppConfig appConfig, OkHttpClient client, Moshi moshi) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(AdsModule.Companion.provideAdViewVerifierService(appConfig, client, moshi));
  }
}
