/*
 * Builds the MediaApi by passing a Context, BuildInfo and an OkHttpClient, each taken from its
 * provider, to MediaModule.Companion.provideMediaApi. The result has the type that the
 * MarketingAutomation factory in this package takes as input. Only providers are stored, so every
 * get() call resolves all three inputs again and calls the module method anew.
 */
package net.solbeno.shortz.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;
import net.solbeno.media.api.MediaApi;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaModule_Companion_ProvideMediaApiFactory implements Factory<MediaApi> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public MediaModule_Companion_ProvideMediaApiFactory(Provider<Context> contextProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<OkHttpClient> httpClientProvider) {
    this.contextProvider = contextProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public MediaApi get() {
    // Arguments are evaluated left to right: Context, then BuildInfo, then the HTTP client; a
    // provider that throws stops the later ones from being called.
    return provideMediaApi(contextProvider.get(), buildInfoProvider.get(), httpClientProvider.get());
  }

  public static MediaModule_Companion_ProvideMediaApiFactory create(
      Provider<Context> contextProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new MediaModule_Companion_ProvideMediaApiFactory(contextProvider, buildInfoProvider, httpClientProvider);
  }

  public static MediaApi provideMediaApi(Context context, BuildInfo buildInfo,
      OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(MediaModule.Companion.provideMediaApi(context, buildInfo, httpClient));
  }
}
