/*
 * Dagger factory that produces an OkHttpClient by calling the EpisodeModule companion with a
 * Context taken from its provider at each get(). It holds no instance, so every get() calls the
 * module again. The static provideOkHttpClient serves callers that already have a Context.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideOkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideOkHttpClientFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideOkHttpClientFactory(contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context context) {
    // Throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideOkHttpClient(context));
  }
}
