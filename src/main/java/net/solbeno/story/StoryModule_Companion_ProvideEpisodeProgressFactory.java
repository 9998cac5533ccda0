/*
 * Supplies an EpisodeProgress to Dagger, built from a Context by
 * StoryModule.Companion.provideEpisodeProgress.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.episodeprogress.api.EpisodeProgress;

@DaggerGenerated
public final class StoryModule_Companion_ProvideEpisodeProgressFactory implements Factory<EpisodeProgress> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the provider. The Context is looked up lazily in get(), so building the factory
   * does not need a Context to be available yet.
   */
  public StoryModule_Companion_ProvideEpisodeProgressFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EpisodeProgress get() {
    return provideEpisodeProgress(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideEpisodeProgressFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideEpisodeProgressFactory(contextProvider);
  }

  public static EpisodeProgress provideEpisodeProgress(Context context) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideEpisodeProgress(context));
  }
}
