/*
 * Supplies EpisodeProgress from a Context by delegating to
 * BrowseModule.Companion.provideEpisodeProgress. In the component, it is wired only into the
 * BrowseStoriesViewModel factory.
 */
package net.solbeno.shortz.browse.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.episodeprogress.api.EpisodeProgress;

@DaggerGenerated
public final class BrowseModule_Companion_ProvideEpisodeProgressFactory implements Factory<EpisodeProgress> {
  private final Provider<Context> contextProvider;

  public BrowseModule_Companion_ProvideEpisodeProgressFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EpisodeProgress get() {
    // Nothing is cached here: each get() calls the module again, so whether callers share one
    // instance is up to the module method.
    return provideEpisodeProgress(contextProvider.get());
  }

  public static BrowseModule_Companion_ProvideEpisodeProgressFactory create(
      Provider<Context> contextProvider) {
    return new BrowseModule_Companion_ProvideEpisodeProgressFactory(contextProvider);
  }

  public static EpisodeProgress provideEpisodeProgress(Context context) {
    return Preconditions.checkNotNullFromProvides(BrowseModule.Companion.provideEpisodeProgress(context));
  }
}
