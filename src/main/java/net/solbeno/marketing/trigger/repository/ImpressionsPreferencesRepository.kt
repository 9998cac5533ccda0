/*
 * Counts how often each trigger was shown, storing a Long per trigger key in a named
 * SharedPreferences file, with reads and writes run on the io scheduler.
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
class ImpressionsPreferencesRepository @Inject constructor(
    context: Context,
    private val schedulers: RxSchedulers,
    override val preferencesName: String,
    private val keyResolver: SettingKeyResolver
) : SharedPreferencesRepository<Long>(context, schedulers), ImpressionsSettingsRepository {

    override fun impressionsCount(trigger: Trigger): Single<Long> =
        Single
            .fromCallable { preferences.getLong(keyResolver.getKey(trigger), 0) }
            .subscribeOn(schedulers.io())

    /**
     * Reads the current count and writes it plus one, so a stored 4 becomes 5 and an absent key
     * becomes 1; the key is resolved again at write time.
     */
    override fun increaseImpressionsCount(trigger: Trigger): Completable =
        impressionsCount(trigger)
            .map { it + 1 }
            .flatMapCompletable {
                Completable.fromCallable {
                    preferences
                        .edit()
                        .putLong(keyResolver.getKey(trigger), it)
                        .apply()
                }
            }
            .subscribeOn(schedulers.io())
}
