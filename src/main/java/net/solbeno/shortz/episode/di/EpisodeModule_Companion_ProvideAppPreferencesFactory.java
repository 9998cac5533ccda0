/*
 * Dagger factory that produces AppPreferences by calling the EpisodeModule companion with a
 * Context taken from its provider at each get(). It holds no instance, so every get() calls the
 * module again. Generated components may instead call the static provideAppPreferences directly.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.AppPreferences;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideAppPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return provideAppPreferences(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideAppPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideAppPreferencesFactory(contextProvider);
  }

  public static AppPreferences provideAppPreferences(Context context) {
    // Throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideAppPreferences(context));
  }
}
