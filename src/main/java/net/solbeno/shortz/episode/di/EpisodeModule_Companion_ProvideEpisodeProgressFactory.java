/*
 * Produces an EpisodeProgress from a Context via EpisodeModule.Companion.provideEpisodeProgress,
 * and looks the Context up afresh on every get().
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.episodeprogress.api.EpisodeProgress;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideEpisodeProgressFactory implements Factory<EpisodeProgress> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideEpisodeProgressFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EpisodeProgress get() {
    return provideEpisodeProgress(contextProvider.get());
  }

  /**
   * Wiring entry point that keeps the given provider without calling it, so a provider that cannot
   * yet supply a Context can still be passed here.
   */
  public static EpisodeModule_Companion_ProvideEpisodeProgressFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideEpisodeProgressFactory(contextProvider);
  }

  /**
   * The not-null check makes a null module result fail here with a NullPointerException.
   */
  public static EpisodeProgress provideEpisodeProgress(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideEpisodeProgress(context));
  }
}
