/*
 * Wraps an Android LruCache in Rx types: store adds a value only when its key is absent, and
 * retrieve emits the cached value or completes empty on a miss.
 */
package net.solbeno.shortz.core.data.cache

import android.util.LruCache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * cacheSize is passed straight to LruCache, which counts entries unless sizeOf is overridden.
 */
abstract class LruInMemoryCache<KEY : Any, VALUE : Any>(val cacheSize: Int) {

    private val cache: LruCache<KEY, VALUE> = LruCache(cacheSize)

    fun store(key: KEY, value: VALUE): Completable {
        return Completable.fromCallable {
            synchronized(cache) {
                // The existing entry wins, so a second value stored under the same key is dropped.
                // The lock keeps the check and the put together.
                cache[key] ?: cache.put(key, value)
            }
        }
    }

    fun retrieve(key: KEY): Maybe<VALUE> {
        return Maybe.create { emitter ->
            val itemFromCache = cache[key]

            if (itemFromCache != null) {
                emitter.onSuccess(itemFromCache)
            } else {
                emitter.onComplete()
            }
        }
    }

    fun evictAll() {
        cache.evictAll()
    }
}
