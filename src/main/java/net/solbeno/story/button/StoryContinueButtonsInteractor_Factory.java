/*
 * Supplies StoryContinueButtonsInteractor to Dagger by holding one provider for each constructor
 * dependency: the episode repository, episode progress, event logger and Rx schedulers. get() asks
 * every provider for its value at call time and hands the four values to newInstance, which calls
 * the constructor, so each get() builds a new interactor. create() only wraps providers.
 * newInstance is the path for callers that already hold the dependencies.
 */
package net.solbeno.story.button;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.shortz.core.data.repository.EpisodeRepository;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class StoryContinueButtonsInteractor_Factory implements Factory<StoryContinueButtonsInteractor> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public StoryContinueButtonsInteractor_Factory(
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<RxSchedulers> schedulersProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.episodeProgressProvider = episodeProgressProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public StoryContinueButtonsInteractor get() {
    // The dependencies are resolved here rather than in the constructor, so a provider's value is
    // fetched only when an interactor is actually requested, once per get() call and in
    // constructor parameter order.
    return newInstance(episodeRepositoryProvider.get(), episodeProgressProvider.get(), eventLoggerProvider.get(), schedulersProvider.get());
  }

  public static StoryContinueButtonsInteractor_Factory create(
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<RxSchedulers> schedulersProvider) {
    return new StoryContinueButtonsInteractor_Factory(episodeRepositoryProvider, episodeProgressProvider, eventLoggerProvider, schedulersProvider);
  }

  public static StoryContinueButtonsInteractor newInstance(
      EpisodeRepository episodeRepository, EpisodeProgress episodeProgress,
      EventLogger eventLogger, RxSchedulers schedulers) {
    return new StoryContinueButtonsInteractor(episodeRepository, episodeProgress, eventLogger, schedulers);
  }
}
