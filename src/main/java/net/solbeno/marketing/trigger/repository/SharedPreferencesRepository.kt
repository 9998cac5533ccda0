/*
 * Implements the generic settings operations over the SharedPreferences file named by the
 * subclass, running the work on the io scheduler.
 */
package net.solbeno.marketing.trigger.repository

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.solbeno.core.api.RxSchedulers

abstract class SharedPreferencesRepository<T : Any>(
    private val context: Context,
    private val schedulers: RxSchedulers
) : SettingsRepository<T> {

    abstract val preferencesName: String

    val preferences: SharedPreferences
        get() = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    override fun keys(): Single<Set<String>> =
        Single.fromCallable { preferences.all.keys.toSet() }.subscribeOn(schedulers.io())

    @Suppress("UNCHECKED_CAST")
    override fun all(): Single<Map<String, T>> =
        Flowable.fromIterable(preferences.all.entries)
            .toMap({ it.key }, { it.value as T })
            .subscribeOn(schedulers.io())

    override fun remove(key: String): Completable =
        Completable
            .fromCallable { preferences.edit().remove(key).apply() }
            .subscribeOn(schedulers.io())
}
