/*
 * Key for search caches: two searches match only when their query strings are equal.
 */
package net.solbeno.shortz.core.data.cache.key

data class SearchCacheKey(val query: String)
