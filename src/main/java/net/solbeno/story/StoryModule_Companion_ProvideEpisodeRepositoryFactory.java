/*
 * Supplies an EpisodeRepository to Dagger by passing a Context to
 * StoryModule.Companion.provideEpisodeRepository each time get() runs.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.EpisodeRepository;

@DaggerGenerated
public final class StoryModule_Companion_ProvideEpisodeRepositoryFactory implements Factory<EpisodeRepository> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideEpisodeRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EpisodeRepository get() {
    // Queries the Context provider afresh and calls the module method again on every call; nothing
    // is cached in this factory.
    return provideEpisodeRepository(contextProvider.get());
  }

  /**
   * Static equivalent of the constructor; it wraps the same provider without resolving it.
   */
  public static StoryModule_Companion_ProvideEpisodeRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideEpisodeRepositoryFactory(contextProvider);
  }

  public static EpisodeRepository provideEpisodeRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideEpisodeRepository(context));
  }
}
