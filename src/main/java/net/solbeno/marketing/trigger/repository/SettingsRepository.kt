/*
 * Generic access to a key-value store: list its keys, read every entry, or remove one key.
 */
package net.solbeno.marketing.trigger.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SettingsRepository<T> {

    fun keys(): Single<Set<String>>

    fun all(): Single<Map<String, T>>

    fun remove(key: String): Completable
}
