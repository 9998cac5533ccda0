/*
 * Creates BrowseStoriesViewModel objects from five providers. get resolves the schedulers, episode
 * progress, repository, item mapper and navigation-argument resolver, in that order. It passes
 * them to newInstance, which calls the view model's constructor with each value in the same
 * position. Every get call builds a new view model; nothing here keeps one between calls.
 */
package net.solbeno.shortz.browse.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.shortz.core.data.repository.CoreDataRepository;
import net.solbeno.shortz.ui.mapper.StoryViewItemMapper;
import net.solbeno.shortz.ui.navigation.NavArgumentsResolver;

@DaggerGenerated
public final class BrowseStoriesViewModel_Factory implements Factory<BrowseStoriesViewModel> {
  /**
   * Each provider is read only inside get. A provider that fails therefore fails when a view model
   * is requested, not when this factory is built.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<CoreDataRepository> coreDataRepositoryProvider;

  private final Provider<StoryViewItemMapper> storyViewItemMapperProvider;

  private final Provider<NavArgumentsResolver> navArgsResolverProvider;

  public BrowseStoriesViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<CoreDataRepository> coreDataRepositoryProvider,
      Provider<StoryViewItemMapper> storyViewItemMapperProvider,
      Provider<NavArgumentsResolver> navArgsResolverProvider) {
    this.schedulersProvider = schedulersProvider;
    this.episodeProgressProvider = episodeProgressProvider;
    this.coreDataRepositoryProvider = coreDataRepositoryProvider;
    this.storyViewItemMapperProvider = storyViewItemMapperProvider;
    this.navArgsResolverProvider = navArgsResolverProvider;
  }

  @Override
  public BrowseStoriesViewModel get() {
    return newInstance(schedulersProvider.get(), episodeProgressProvider.get(), coreDataRepositoryProvider.get(), storyViewItemMapperProvider.get(), navArgsResolverProvider.get());
  }

  public static BrowseStoriesViewModel_Factory create(
      Provider<RxSchedulers> schedulersProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<CoreDataRepository> coreDataRepositoryProvider,
      Provider<StoryViewItemMapper> storyViewItemMapperProvider,
      Provider<NavArgumentsResolver> navArgsResolverProvider) {
    // Returns a new factory on each call and stores the providers exactly as passed, with no null
    // checks.
    return new BrowseStoriesViewModel_Factory(schedulersProvider, episodeProgressProvider, coreDataRepositoryProvider, storyViewItemMapperProvider, navArgsResolverProvider);
  }

  public static BrowseStoriesViewModel newInstance(RxSchedulers schedulers,
      EpisodeProgress episodeProgress, CoreDataRepository coreDataRepository,
      StoryViewItemMapper storyViewItemMapper, NavArgumentsResolver navArgsResolver) {
    // Argument order matches the view model's constructor. Adding a dependency means changing this
    // signature, get, create, the constructor and the fields together.
    return new BrowseStoriesViewModel(schedulers, episodeProgress, coreDataRepository, storyViewItemMapper, navArgsResolver);
  }
}
