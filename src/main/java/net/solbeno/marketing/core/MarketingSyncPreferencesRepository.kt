/*
 * Stores the time of the last marketing automation sync as a long in a private SharedPreferences
 * file, wrapping each read and write in an Rx source that runs on the io scheduler. The
 * preferences are fetched anew on every call, and a stored value of 0 doubles as never synced.
 */
package net.solbeno.marketing.core

import android.content.Context
import android.content.SharedPreferences

import dagger.Reusable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import net.solbeno.core.api.RxSchedulers

@Reusable
internal class MarketingSyncPreferencesRepository @Inject constructor(
    val context: Context,
    val schedulers: RxSchedulers,
) : MarketingSyncRepository {

    private fun preferences(): SharedPreferences = context.getSharedPreferences(
        MARKETING_AUTO_SP,
        Context.MODE_PRIVATE
    )

    /**
     * apply() updates memory at once and writes to disk in the background, so the Completable
     * finishes before the write is durable.
     */
    override fun setLastSync(timestamp: Long): Completable = Completable.fromCallable {
        preferences().edit().putLong(LAST_MARKETING_AUTOMATION_SYNC_SP, timestamp).apply()
    }.subscribeOn(schedulers.io())

    override fun getLastSync(): Single<Long> = Single.fromCallable {
        preferences().getLong(LAST_MARKETING_AUTOMATION_SYNC_SP, 0)
    }.subscribeOn(schedulers.io())

    override fun hasSyncTime(): Single<Boolean> = Single.fromCallable {
        preferences().getLong(LAST_MARKETING_AUTOMATION_SYNC_SP, 0) != 0L
    }.subscribeOn(schedulers.io())

    companion object {
        private const val MARKETING_AUTO_SP = "marketing_automation_sync"
        private const val LAST_MARKETING_AUTOMATION_SYNC_SP = "last_marketing_automation_sync"
    }
}
