/*
 * Implements SolbenoId with two lazy Rx sources: zid reads or creates the install id in
 * SharedPreferences, and secureAndroidId reads ANDROID_ID through the ContentResolver.
 * fromCallable defers both reads to subscription, and subscribeOn moves them to the io scheduler.
 */
package net.solbeno.core.impl

import android.content.ContentResolver
import android.content.SharedPreferences
import android.provider.Settings
import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import javax.inject.Inject
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.api.SolbenoId

/**
 * The zid is made once per install (a random UUID) and kept in the preferences; the secure id is
 * the device's Settings.Secure.ANDROID_ID. Both are read on the io scheduler.
 */
@Reusable
class SolbenoSecureId @Inject constructor(
    private val prefs: SharedPreferences,
    private val resolver: ContentResolver,
    private val schedulers: RxSchedulers
) : SolbenoId {

    override fun zid(): Flowable<String> =
        Single.fromCallable { obtainZid() }.subscribeOn(schedulers.io()).toFlowable()

    override fun secureAndroidId(): Single<String> =
        Single.fromCallable { Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID).orEmpty() }
            .subscribeOn(schedulers.io())

    /**
     * Synchronized so that two first subscribers can't each make a UUID and store different ones;
     * the second finds the first's value, since apply updates the in-memory map at once and writes
     * to disk later.
     */
    @Synchronized
    private fun obtainZid(): String = prefs.getString(KEY_ZID, null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ZID, it).apply() }

    private companion object {
        const val KEY_ZID = "zid"
    }
}
