/*
 * Hands out a ConfigApi: get() pulls a Context from contextProvider and forwards it to
 * EpisodeModule.Companion.provideConfigApi.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideConfigApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched before the module method runs, so a failing Context provider stops
   * creation before any ConfigApi work starts.
   */
  @Override
  public ConfigApi get() {
    return provideConfigApi(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideConfigApiFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideConfigApiFactory(contextProvider);
  }

  /**
   * A null from the module is refused with a NullPointerException.
   */
  public static ConfigApi provideConfigApi(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideConfigApi(context));
  }
}
