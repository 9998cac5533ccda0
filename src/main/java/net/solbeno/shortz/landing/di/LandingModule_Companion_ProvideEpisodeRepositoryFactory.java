/*
 * Supplies an EpisodeRepository for the landing view model. get asks the context provider each
 * time and hands the result to provideEpisodeRepository, which delegates to
 * LandingModule.Companion; the factory keeps no instance of its own.
 */
package net.solbeno.shortz.landing.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.EpisodeRepository;

@DaggerGenerated
public final class LandingModule_Companion_ProvideEpisodeRepositoryFactory implements Factory<EpisodeRepository> {
  private final Provider<Context> contextProvider;

  public LandingModule_Companion_ProvideEpisodeRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EpisodeRepository get() {
    return provideEpisodeRepository(contextProvider.get());
  }

  public static LandingModule_Companion_ProvideEpisodeRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new LandingModule_Companion_ProvideEpisodeRepositoryFactory(contextProvider);
  }

  public static EpisodeRepository provideEpisodeRepository(Context context) {
    // checkNotNullFromProvides turns a null return from the module into an immediate exception, so
    // the repository is never injected as null.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideEpisodeRepository(context));
  }
}
