/*
 * Builds CachedFirstPageLandingRepository instances from four providers: a context, a
 * LandingPageIdResolver, a LandingInMemoryCache and a Flowable stream of LandingService. The
 * providers are stored at construction. Each get() call reads every provider once and hands the
 * values to newInstance, which runs the repository constructor.
 */
package net.solbeno.shortz.core.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.cache.LandingInMemoryCache;
import net.solbeno.shortz.core.data.service.LandingService;

/**
 * Holds no repository itself, so each get() builds a new one; any sharing of the cache or resolver
 * depends on what the providers return.
 */
@DaggerGenerated
public final class CachedFirstPageLandingRepository_Factory implements Factory<CachedFirstPageLandingRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LandingPageIdResolver> idResolverProvider;

  private final Provider<LandingInMemoryCache> landingCacheProvider;

  private final Provider<Flowable<LandingService>> landingServiceProvider;

  public CachedFirstPageLandingRepository_Factory(Provider<Context> contextProvider,
      Provider<LandingPageIdResolver> idResolverProvider,
      Provider<LandingInMemoryCache> landingCacheProvider,
      Provider<Flowable<LandingService>> landingServiceProvider) {
    this.contextProvider = contextProvider;
    this.idResolverProvider = idResolverProvider;
    this.landingCacheProvider = landingCacheProvider;
    this.landingServiceProvider = landingServiceProvider;
  }

  /**
   * Provider values are read in constructor-parameter order: context, resolver, cache, service
   * stream.
   */
  @Override
  public CachedFirstPageLandingRepository get() {
    return newInstance(contextProvider.get(), idResolverProvider.get(), landingCacheProvider.get(), landingServiceProvider.get());
  }

  /**
   * Static entry point equal to the constructor, storing the same four providers without reading
   * them.
   */
  public static CachedFirstPageLandingRepository_Factory create(
      Provider<Context> contextProvider, Provider<LandingPageIdResolver> idResolverProvider,
      Provider<LandingInMemoryCache> landingCacheProvider,
      Provider<Flowable<LandingService>> landingServiceProvider) {
    return new CachedFirstPageLandingRepository_Factory(contextProvider, idResolverProvider, landingCacheProvider, landingServiceProvider);
  }

  /**
   * Builds the repository directly from values the caller already holds, without going through
   * providers.
   */
  public static CachedFirstPageLandingRepository newInstance(Context context,
      LandingPageIdResolver idResolver, LandingInMemoryCache landingCache,
      Flowable<LandingService> landingService) {
    return new CachedFirstPageLandingRepository(context, idResolver, landingCache, landingService);
  }
}
