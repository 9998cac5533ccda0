/*
 * Builds ReadingProgressInteractor objects for Dagger from two stored providers, one for
 * RxSchedulers and one for EpisodeProgress. Both are resolved on each get and handed to
 * newInstance.
 */
package net.solbeno.shortz.episode.feature.text.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;

@DaggerGenerated
public final class ReadingProgressInteractor_Factory implements Factory<ReadingProgressInteractor> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EpisodeProgress> episodeProgressProvider;

  public ReadingProgressInteractor_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<EpisodeProgress> episodeProgressProvider) {
    this.schedulersProvider = schedulersProvider;
    this.episodeProgressProvider = episodeProgressProvider;
  }

  @Override
  public ReadingProgressInteractor get() {
    // Schedulers are resolved before episode progress, and each call returns a new interactor.
    return newInstance(schedulersProvider.get(), episodeProgressProvider.get());
  }

  public static ReadingProgressInteractor_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<EpisodeProgress> episodeProgressProvider) {
    return new ReadingProgressInteractor_Factory(schedulersProvider, episodeProgressProvider);
  }

  /**
   * Constructs the interactor directly from dependencies that are already resolved, in the same
   * order as its constructor.
   */
  public static ReadingProgressInteractor newInstance(RxSchedulers schedulers,
      EpisodeProgress episodeProgress) {
    return new ReadingProgressInteractor(schedulers, episodeProgress);
  }
}
