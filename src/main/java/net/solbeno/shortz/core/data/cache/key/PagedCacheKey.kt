/*
 * Adds page index and size to any key, so each page of a query is cached separately.
 */
package net.solbeno.shortz.core.data.cache.key

import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize

data class PagedCacheKey<T>(
    val key: T,
    val pageIndex: PageIndex,
    val pageSize: PageSize
)
