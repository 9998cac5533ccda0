/*
 * Stores the last display time of each trigger as a Long in a named SharedPreferences file, under
 * the key given by the injected resolver, with reads and writes run on the io scheduler.
 */
package net.solbeno.marketing.trigger.repository

import android.content.Context
import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.core.api.RxSchedulers
import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.repository.keys.SettingKeyResolver

@Reusable
class FrequencyPreferencesRepository @Inject constructor(
    context: Context,
    private val schedulers: RxSchedulers,
    override val preferencesName: String,
    private val keyResolver: SettingKeyResolver
) : SharedPreferencesRepository<Long>(context, schedulers), FrequencySettingsRepository {

    override fun lastDisplayTime(trigger: Trigger): Single<Long> =
        Single
            .fromCallable { preferences.getLong(keyResolver.getKey(trigger), 0) }
            .subscribeOn(schedulers.io())

    override fun setLastDisplayTime(trigger: Trigger, time: Long): Completable =
        Completable
            .fromCallable {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the Completable completes before the disk write finishes.
                preferences.edit()
                    .putLong(keyResolver.getKey(trigger), time)
                    .apply()
            }
            .subscribeOn(schedulers.io())
}
