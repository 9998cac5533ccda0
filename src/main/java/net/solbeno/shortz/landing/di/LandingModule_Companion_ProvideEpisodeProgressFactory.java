/*
 * Supplies EpisodeProgress from a Context. get resolves the Context from its provider on every
 * call and passes it to the module through provideEpisodeProgress, so nothing is cached at this
 * level.
 */
package net.solbeno.shortz.landing.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.episodeprogress.api.EpisodeProgress;

@DaggerGenerated
public final class LandingModule_Companion_ProvideEpisodeProgressFactory implements Factory<EpisodeProgress> {
  private final Provider<Context> contextProvider;

  public LandingModule_Companion_ProvideEpisodeProgressFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EpisodeProgress get() {
    return provideEpisodeProgress(contextProvider.get());
  }

  public static LandingModule_Companion_ProvideEpisodeProgressFactory create(
      Provider<Context> contextProvider) {
    return new LandingModule_Companion_ProvideEpisodeProgressFactory(contextProvider);
  }

  public static EpisodeProgress provideEpisodeProgress(Context context) {
    // A null result from the module is rejected here by checkNotNullFromProvides, which throws
    // instead of passing it to the view model.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideEpisodeProgress(context));
  }
}
