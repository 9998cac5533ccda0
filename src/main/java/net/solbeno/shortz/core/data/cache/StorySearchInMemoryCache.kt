/*
 * Keeps search results in memory keyed by query plus page index and size; with a size of one, only
 * the latest stored page survives.
 */
package net.solbeno.shortz.core.data.cache

import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.models.service.StoryItem
import net.solbeno.paging.Page
import net.solbeno.shortz.core.data.cache.key.PagedCacheKey
import net.solbeno.shortz.core.data.cache.key.SearchCacheKey

@Singleton
class StorySearchInMemoryCache @Inject constructor() :
    LruInMemoryCache<PagedCacheKey<SearchCacheKey>, Page<StoryItem>>(1)
