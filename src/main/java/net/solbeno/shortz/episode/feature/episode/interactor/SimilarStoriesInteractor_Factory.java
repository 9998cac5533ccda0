/*
 * Builds SimilarStoriesInteractor from schedulers, episode progress, a story view item mapper and
 * the core data repository. The providers are captured at construction. get() resolves them in
 * that sequence and passes them to newInstance, whose parameter order matches the interactor's
 * constructor. Nothing is memoized, so every get() returns a fresh interactor.
 */
package net.solbeno.shortz.episode.feature.episode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.shortz.core.data.repository.CoreDataRepository;
import net.solbeno.shortz.ui.mapper.StoryViewItemMapper;

@DaggerGenerated
public final class SimilarStoriesInteractor_Factory implements Factory<SimilarStoriesInteractor> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<StoryViewItemMapper> storyViewItemMapperProvider;

  private final Provider<CoreDataRepository> coreDataRepositoryProvider;

  /**
   * Captures the providers only. Progress data, mappers and repository access are obtained later,
   * per get() call.
   */
  public SimilarStoriesInteractor_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<StoryViewItemMapper> storyViewItemMapperProvider,
      Provider<CoreDataRepository> coreDataRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.episodeProgressProvider = episodeProgressProvider;
    this.storyViewItemMapperProvider = storyViewItemMapperProvider;
    this.coreDataRepositoryProvider = coreDataRepositoryProvider;
  }

  @Override
  public SimilarStoriesInteractor get() {
    // Java evaluates these arguments left to right, so schedulers come first and the repository
    // last. An exception partway leaves the remaining providers uncalled.
    return newInstance(schedulersProvider.get(), episodeProgressProvider.get(), storyViewItemMapperProvider.get(), coreDataRepositoryProvider.get());
  }

  public static SimilarStoriesInteractor_Factory create(
      Provider<RxSchedulers> schedulersProvider, Provider<EpisodeProgress> episodeProgressProvider,
      Provider<StoryViewItemMapper> storyViewItemMapperProvider,
      Provider<CoreDataRepository> coreDataRepositoryProvider) {
    return new SimilarStoriesInteractor_Factory(schedulersProvider, episodeProgressProvider, storyViewItemMapperProvider, coreDataRepositoryProvider);
  }

  /**
   * Builds the interactor straight from ready collaborators. Their positions must match the
   * constructor's parameter order.
   */
  public static SimilarStoriesInteractor newInstance(RxSchedulers schedulers,
      EpisodeProgress episodeProgress, StoryViewItemMapper storyViewItemMapper,
      CoreDataRepository coreDataRepository) {
    return new SimilarStoriesInteractor(schedulers, episodeProgress, storyViewItemMapper, coreDataRepository);
  }
}
