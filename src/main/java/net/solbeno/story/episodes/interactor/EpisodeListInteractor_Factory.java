/*
 * Builds EpisodeListInteractor objects from an EpisodeProgress and an RxSchedulers taken from the
 * two providers it holds. The static create wraps the providers into a factory. get asks both
 * providers on every call and passes the results to newInstance, so each get yields a new
 * interactor unless the caller wraps this factory in a caching provider.
 */
package net.solbeno.story.episodes.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodeListInteractor_Factory implements Factory<EpisodeListInteractor> {
  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public EpisodeListInteractor_Factory(Provider<EpisodeProgress> episodeProgressProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.episodeProgressProvider = episodeProgressProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EpisodeListInteractor get() {
    // The providers are read in constructor order, progress first and then schedulers.
    return newInstance(episodeProgressProvider.get(), schedulersProvider.get());
  }

  public static EpisodeListInteractor_Factory create(
      Provider<EpisodeProgress> episodeProgressProvider, Provider<RxSchedulers> schedulersProvider) {
    return new EpisodeListInteractor_Factory(episodeProgressProvider, schedulersProvider);
  }

  public static EpisodeListInteractor newInstance(EpisodeProgress episodeProgress,
      RxSchedulers schedulers) {
    return new EpisodeListInteractor(episodeProgress, schedulers);
  }
}
