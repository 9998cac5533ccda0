/*
 * Builds CachedFirstPageSearchRepository instances from providers of a context, a Flowable stream
 * of StoryService and a StorySearchInMemoryCache. get() reads each of the three providers once per
 * call and passes their values to newInstance, which runs the repository constructor.
 */
package net.solbeno.shortz.core.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.cache.StorySearchInMemoryCache;
import net.solbeno.shortz.core.data.service.StoryService;

/**
 * Each get() call yields a new repository; the factory keeps no instance, so any shared state
 * lives in what the providers return.
 */
@DaggerGenerated
public final class CachedFirstPageSearchRepository_Factory implements Factory<CachedFirstPageSearchRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Flowable<StoryService>> storyServiceProvider;

  private final Provider<StorySearchInMemoryCache> searchCacheProvider;

  public CachedFirstPageSearchRepository_Factory(Provider<Context> contextProvider,
      Provider<Flowable<StoryService>> storyServiceProvider,
      Provider<StorySearchInMemoryCache> searchCacheProvider) {
    this.contextProvider = contextProvider;
    this.storyServiceProvider = storyServiceProvider;
    this.searchCacheProvider = searchCacheProvider;
  }

  @Override
  public CachedFirstPageSearchRepository get() {
    // Here the service stream comes before the cache, matching the repository constructor's
    // parameter order.
    return newInstance(contextProvider.get(), storyServiceProvider.get(), searchCacheProvider.get());
  }

  public static CachedFirstPageSearchRepository_Factory create(
      Provider<Context> contextProvider, Provider<Flowable<StoryService>> storyServiceProvider,
      Provider<StorySearchInMemoryCache> searchCacheProvider) {
    return new CachedFirstPageSearchRepository_Factory(contextProvider, storyServiceProvider, searchCacheProvider);
  }

  /**
   * Lets callers construct the repository from values they already hold.
   */
  public static CachedFirstPageSearchRepository newInstance(Context context,
      Flowable<StoryService> storyService, StorySearchInMemoryCache searchCache) {
    return new CachedFirstPageSearchRepository(context, storyService, searchCache);
  }
}
