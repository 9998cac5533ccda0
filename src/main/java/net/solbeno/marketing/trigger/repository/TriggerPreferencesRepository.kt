/*
 * Stores Trigger objects as Moshi JSON strings in a SharedPreferences file and reads them back
 * through RxJava types subscribed on the io scheduler. save serializes a trigger and writes it
 * under a key from TriggerIdKeyResolver. triggers and all scan every preference entry, skip values
 * that are not strings, and parse the rest.
 */
package net.solbeno.marketing.trigger.repository

import android.content.Context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import dagger.Reusable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import net.solbeno.core.api.RxSchedulers
import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.repository.keys.TriggerIdKeyResolver

@Reusable
class TriggerPreferencesRepository @Inject constructor(
    private val moshi: Moshi,
    context: Context,
    private val schedulers: RxSchedulers
) : SharedPreferencesRepository<Trigger>(context, schedulers), TriggerRepository {

    override val preferencesName: String
        get() = "marketing_automation_trigger"

    /**
     * The adapter is built on first use, so Moshi is not asked for it until a trigger is saved or
     * read.
     */
    private val adapter: JsonAdapter<Trigger> by lazy { moshi.adapter(Trigger::class.java) }

    override fun save(trigger: Trigger): Completable {
        return Single.fromCallable { adapter.toJson(trigger) }
            .flatMapCompletable {
                Completable.fromCallable {
                    // The key is the trigger's hashCode, so saving an equal trigger again
                    // overwrites the same entry.
                    preferences.edit()
                        .putString(TriggerIdKeyResolver().getKey(trigger), it)
                        .apply()
                }
            }
            .subscribeOn(schedulers.io())
    }

    override fun triggers(): Single<List<Trigger>> {
        // preferences.all is read when triggers() is called rather than on subscribe. A stored
        // string that parses to null makes requireNotNull throw, which fails the Single.
        return Flowable.fromIterable(preferences.all.entries)
            .filter { it.value is String }
            .map { requireNotNull(adapter.fromJson(it.value as String)) }
            .toList()
            .subscribeOn(schedulers.io())
    }

    /**
     * The map keeps each entry's preference key, which is the hashCode string written by save.
     */
    override fun all(): Single<Map<String, Trigger>> {
        return Flowable.fromIterable(preferences.all.entries)
            .filter { it.value is String }
            .toMap({ it.key }, { requireNotNull(adapter.fromJson(it.value as String)) })
            .subscribeOn(schedulers.io())
    }
}
