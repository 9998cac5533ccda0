/*
 * Serves landing-page modules as paged Rx Singles, checking an in-memory cache before calling the
 * landing service. The landing page id is resolved first and combined with the recommended story
 * ids, interest ids, page index and page size into the cache key. On a cache miss the service is
 * queried with the device's portrait thumbnail width and height. The result is stored only when it
 * is the first page, so later pages always go to the network.
 */
package net.solbeno.shortz.core.data.repository

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import javax.inject.Inject
import net.solbeno.models.service.Module
import net.solbeno.models.service.story.Interest
import net.solbeno.paging.Page
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize
import net.solbeno.shortz.core.data.cache.LandingInMemoryCache
import net.solbeno.shortz.core.data.cache.key.LandingCacheKey
import net.solbeno.shortz.core.data.cache.key.PagedCacheKey
import net.solbeno.shortz.core.data.service.LandingService
import net.solbeno.ui.ktx.getPortraitThumbImageSize
import timber.log.Timber

class CachedFirstPageLandingRepository @Inject constructor(
    private val context: Context,
    private val idResolver: LandingPageIdResolver,
    private val landingCache: LandingInMemoryCache,
    private val landingService: Flowable<LandingService>
) : LandingRepository {

    override fun landingModules(
        recommendedStoryIds: List<String>,
        interests: Collection<Interest>,
        pageIndex: PageIndex,
        pageSize: PageSize
    ): Single<Page<Module>> =
        idResolver.landingPageId().flatMap { landingPageId ->
            val cacheKey = PagedCacheKey(
                key = LandingCacheKey(
                    landingPageId,
                    recommendedStoryIds,
                    interests.map { it.id }
                ),
                pageIndex = pageIndex,
                pageSize = pageSize
            )
            // The service Single is built here but only subscribed when the cache lookup completes
            // empty; the store finishes before the page is emitted, so a store error fails the
            // whole call.
            landingCache.retrieve(cacheKey).switchIfEmpty(
                landingPageFromService(
                    landingPageId,
                    recommendedStoryIds,
                    interests.map { it.backendValue() },
                    pageIndex,
                    pageSize
                ).flatMap { page ->
                    addToCache(cacheKey, page).andThen(Single.just(page))
                }
            )
        }

    private fun landingPageFromService(
        landingPageId: String,
        recommendedStoryIds: List<String>,
        interests: List<String>,
        pageIndex: PageIndex,
        pageSize: PageSize
    ): Single<Page<Module>> =
        landingService.firstOrError().flatMap {
            // Computed inside flatMap, so the thumbnail size is read at subscription time, once a
            // service instance is available.
            val thumbSize = getPortraitThumbImageSize(context)
            it.landing(
                landingPageId,
                pageIndex,
                pageSize,
                thumbSize.width,
                thumbSize.height,
                recommendedStoryIds,
                interests
            )
        }
            .doOnSuccess { Timber.d("Successfully retrieved landing page: $landingPageId") }
            .doOnError { Timber.d("Failed to retrieve landing page: $landingPageId") }

    private fun addToCache(key: PagedCacheKey<LandingCacheKey>, page: Page<Module>) =
        if (shouldCache(key)) {
            landingCache.store(key, page)
        } else {
            Completable.complete()
        }

    /**
     * Page index 0 is the only cached page; pageSize is still part of the key, so page 0 requested
     * with another size misses the cache.
     */
    private fun shouldCache(key: PagedCacheKey<LandingCacheKey>) = (key.pageIndex == PageIndex(0))

    /**
     * A fixed English locale keeps uppercasing independent of the device language, e.g. id "sport"
     * becomes "SPORT"; the cache key keeps the original id.
     */
    private fun Interest.backendValue(): String = this.id.uppercase(Locale.ENGLISH)
}
