/*
 * Searches stories page by page, returning a cached page when the in-memory search cache has one
 * and otherwise asking the story service. The cache key wraps the query with the page index and
 * size. Only page 0 of an empty query is stored, so every other search always goes to the network.
 */
package net.solbeno.shortz.core.data.repository

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.models.service.StoryItem
import net.solbeno.paging.Page
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize
import net.solbeno.shortz.core.data.cache.StorySearchInMemoryCache
import net.solbeno.shortz.core.data.cache.key.PagedCacheKey
import net.solbeno.shortz.core.data.cache.key.SearchCacheKey
import net.solbeno.shortz.core.data.service.StoryService
import net.solbeno.ui.ktx.getPortraitThumbImageSize

class CachedFirstPageSearchRepository @Inject constructor(
    private val context: Context,
    private val storyService: Flowable<StoryService>,
    private val searchCache: StorySearchInMemoryCache
) : SearchRepository {

    override fun searchStories(
        query: String,
        pageIndex: PageIndex,
        pageSize: PageSize
    ): Single<Page<StoryItem>> {
        val key = PagedCacheKey(
            SearchCacheKey(query),
            pageIndex,
            pageSize
        )
        // The service call runs only if the cache lookup is empty, and the page is emitted only
        // after the store completes.
        return searchCache.retrieve(key).switchIfEmpty(
            searchFromService(query, pageIndex, pageSize).flatMap { page ->
                addToCache(key, page).andThen(Single.just(page))
            }
        )
    }

    private fun searchFromService(
        query: String,
        pageIndex: PageIndex,
        pageSize: PageSize
    ): Single<Page<StoryItem>> = storyService.firstOrError().flatMap {
        it.search(
            query,
            pageIndex,
            pageSize,
            getPortraitThumbImageSize(context).toString()
        )
    }

    private fun addToCache(key: PagedCacheKey<SearchCacheKey>, page: Page<StoryItem>) =
        if (shouldCache(key)) {
            searchCache.store(key, page)
        } else {
            Completable.complete()
        }

    // Only cache first page without a query
    private fun shouldCache(key: PagedCacheKey<SearchCacheKey>) =
        (key.pageIndex == PageIndex(0)) && key.key.query.isEmpty()
}
