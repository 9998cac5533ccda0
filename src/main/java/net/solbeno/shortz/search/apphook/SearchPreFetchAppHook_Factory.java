/*
 * Assembles SearchPreFetchAppHook from an RxSchedulers and a CachedFirstPageSearchRepository. Both
 * providers are captured when the factory is built through create or the constructor. Each get
 * call pulls one value from each provider, schedulers first and then the repository. It hands both
 * to newInstance, which passes them to the hook's constructor in that same order.
 */
package net.solbeno.shortz.search.apphook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.core.data.repository.CachedFirstPageSearchRepository;

@DaggerGenerated
public final class SearchPreFetchAppHook_Factory implements Factory<SearchPreFetchAppHook> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CachedFirstPageSearchRepository> searchRepositoryProvider;

  public SearchPreFetchAppHook_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<CachedFirstPageSearchRepository> searchRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchPreFetchAppHook get() {
    return newInstance(schedulersProvider.get(), searchRepositoryProvider.get());
  }

  public static SearchPreFetchAppHook_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<CachedFirstPageSearchRepository> searchRepositoryProvider) {
    return new SearchPreFetchAppHook_Factory(schedulersProvider, searchRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies, so no provider is involved
   * and each call yields a fresh hook.
   */
  public static SearchPreFetchAppHook newInstance(RxSchedulers schedulers,
      CachedFirstPageSearchRepository searchRepository) {
    return new SearchPreFetchAppHook(schedulers, searchRepository);
  }
}
