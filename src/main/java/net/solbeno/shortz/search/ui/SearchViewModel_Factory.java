/*
 * Creates SearchViewModel objects from four dependencies: schedulers, a SearchLogger, a
 * StorySearchViewItemMapper and a SearchRepository. get() pulls each one from its provider and
 * forwards them, in that order, to newInstance, which calls the constructor directly.
 */
package net.solbeno.shortz.search.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.core.data.repository.SearchRepository;
import net.solbeno.shortz.search.logging.SearchLogger;
import net.solbeno.shortz.search.ui.mapper.StorySearchViewItemMapper;

@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SearchLogger> searchLoggerProvider;

  private final Provider<StorySearchViewItemMapper> mapperProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<SearchLogger> searchLoggerProvider,
      Provider<StorySearchViewItemMapper> mapperProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.searchLoggerProvider = searchLoggerProvider;
    this.mapperProvider = mapperProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // A new SearchViewModel is built on every call. The providers are read in the constructor's
    // argument order, so a change to that constructor's parameters means this call and newInstance
    // must change together.
    return newInstance(schedulersProvider.get(), searchLoggerProvider.get(), mapperProvider.get(), searchRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it keeps the providers without calling them,
   * so no dependency is resolved until get() runs.
   */
  public static SearchViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<SearchLogger> searchLoggerProvider,
      Provider<StorySearchViewItemMapper> mapperProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchViewModel_Factory(schedulersProvider, searchLoggerProvider, mapperProvider, searchRepositoryProvider);
  }

  public static SearchViewModel newInstance(RxSchedulers schedulers, SearchLogger searchLogger,
      StorySearchViewItemMapper mapper, SearchRepository searchRepository) {
    return new SearchViewModel(schedulers, searchLogger, mapper, searchRepository);
  }
}
