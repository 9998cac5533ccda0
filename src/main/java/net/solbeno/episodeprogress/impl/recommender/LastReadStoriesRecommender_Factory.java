/*
 * Builds LastReadStoriesRecommender instances for Dagger. The recommender gets a lazy wrapper
 * around the EpisodeProgress provider, so EpisodeProgress is resolved only when the recommender
 * first reads it. create wraps a provider in this factory, and get hands off to newInstance.
 */
package net.solbeno.episodeprogress.impl.recommender;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.episodeprogress.api.EpisodeProgress;

@DaggerGenerated
public final class LastReadStoriesRecommender_Factory implements Factory<LastReadStoriesRecommender> {
  private final Provider<EpisodeProgress> episodeProgressProvider;

  public LastReadStoriesRecommender_Factory(Provider<EpisodeProgress> episodeProgressProvider) {
    this.episodeProgressProvider = episodeProgressProvider;
  }

  @Override
  public LastReadStoriesRecommender get() {
    // Each get call makes a fresh DoubleCheck.lazy, so the memoized EpisodeProgress belongs to
    // that one recommender and is not shared with other instances.
    return newInstance(DoubleCheck.lazy(episodeProgressProvider));
  }

  public static LastReadStoriesRecommender_Factory create(
      Provider<EpisodeProgress> episodeProgressProvider) {
    return new LastReadStoriesRecommender_Factory(episodeProgressProvider);
  }

  public static LastReadStoriesRecommender newInstance(
      Lazy<EpisodeProgress> episodeProgress) {
    return new LastReadStoriesRecommender(episodeProgress);
  }
}
