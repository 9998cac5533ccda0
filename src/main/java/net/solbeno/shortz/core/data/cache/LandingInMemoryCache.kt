/*
 * Holds landing page results in memory, keyed by landing details plus page position; with a size
 * of one, only the most recently stored page is kept.
 */
package net.solbeno.shortz.core.data.cache

import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.models.service.Module
import net.solbeno.paging.Page
import net.solbeno.shortz.core.data.cache.key.LandingCacheKey
import net.solbeno.shortz.core.data.cache.key.PagedCacheKey

@Singleton
class LandingInMemoryCache @Inject constructor() :
    LruInMemoryCache<PagedCacheKey<LandingCacheKey>, Page<Module>>(1)
