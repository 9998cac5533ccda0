/*
 * Keeps the access and refresh token pair in a private shared-preferences file and reads it back.
 * Saving and reading are wrapped in Rx types that run on the injected io scheduler, while clearing
 * runs straight away on the caller's thread.
 */
package net.solbeno.shortz.authentication.api

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.core.api.RxSchedulers

class TokenPreferences @Inject constructor(
    val context: Context,
    val schedulers: RxSchedulers,
) {

    companion object {
        private const val PREFERENCES_NAME = "login_preferences"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
    }

    /**
     * Lazy, so the preferences file is opened on first use rather than when the class is
     * constructed.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Returns nothing, so it runs at once on the calling thread; apply only queues the disk write.
     */
    fun clearAuthTokens() {
        preferences.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).apply()
    }

    fun saveAuthTokens(accessToken: String, refreshToken: String): Completable {
        // fromCallable delays the edit until subscription, so nothing is stored unless the caller
        // subscribes.
        return Completable.fromCallable {
            preferences.edit()
                .putString(KEY_ACCESS_TOKEN, accessToken)
                .putString(KEY_REFRESH_TOKEN, refreshToken)
                .apply()
        }.subscribeOn(schedulers.io())
    }

    fun getAccessToken(): Single<String> {
        return Single.fromCallable {
            // A missing key gives an empty string rather than an error.
            preferences.getString(KEY_ACCESS_TOKEN, "") ?: ""
        }.subscribeOn(schedulers.io())
    }

    fun getRefreshToken(): Single<String> {
        return Single.fromCallable {
            preferences.getString(KEY_REFRESH_TOKEN, "") ?: ""
        }.subscribeOn(schedulers.io())
    }
}
