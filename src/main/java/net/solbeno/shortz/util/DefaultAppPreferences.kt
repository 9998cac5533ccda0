/*
 * Keeps app-wide settings and counters in the default SharedPreferences of the injected context,
 * one key per property, taken from the companion constants. Each getter reads the stored value
 * with a fallback for a missing key. Each setter writes through edit().apply(), which updates the
 * in-memory copy at once and saves to disk in the background. The store is opened lazily on first
 * access, and because the class is a singleton, one instance serves the whole graph.
 */
package net.solbeno.shortz.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import timber.log.Timber

@Singleton
class DefaultAppPreferences @Inject constructor(
    private val context: Context,
    private val buildInfo: BuildInfo
) : AppPreferences {

    /**
     * Opened on first property access rather than at construction, so building the singleton does
     * not touch preference storage.
     */
    private val defaultPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    override val sessionCount: Long
        get() = defaultPreferences.getLong(SETTING_SESSION_COUNT, 0)

    /**
     * Synchronized because the read, the add and the write are three separate steps; two callers
     * entering together could both read 5 and both store 6, losing one increment. An unset count
     * reads as 0, so the first call stores 1.
     */
    @Synchronized
    override fun increaseSessionCount() {
        val currentSessionCount = defaultPreferences.getLong(SETTING_SESSION_COUNT, 0)
        val newSessionCount = currentSessionCount + 1
        defaultPreferences.edit().putLong(SETTING_SESSION_COUNT, newSessionCount).apply()
        // Logs only on debug builds.
        if (buildInfo.isDebug) Timber.d("New value of SETTING_SESSION_COUNT: %d", newSessionCount)
    }


    @set:Synchronized
    override var currentDateUtc: Long
        get() = defaultPreferences.getLong(SETTING_CURRENT_DATE, 0)
        set(value) = defaultPreferences.edit().putLong(SETTING_CURRENT_DATE, value).apply()


    override var installReferrerSuccess: Long
        get() = defaultPreferences.getLong(SETTING_INSTALL_REFERRER_LOGGED, 0)
        set(value) = defaultPreferences.edit().putLong(SETTING_INSTALL_REFERRER_LOGGED, value).apply()

    override var tosAcceptedHash: String
        get() = defaultPreferences.getString(ACCEPT_TOS_MESSAGE, "") ?: ""
        set(timestamp) = defaultPreferences.edit().putString(ACCEPT_TOS_MESSAGE, timestamp).apply()

    override var firstSearched: Long
        get() = defaultPreferences.getLong(FIRST_SEARCH_EPOCH_TIME, 0)
        set(value) = defaultPreferences.edit().putLong(FIRST_SEARCH_EPOCH_TIME, value).apply()

    override var showEpisodeOnboarding: Boolean
        get() = defaultPreferences.getBoolean(SHOW_EPISODE_ONBOARDING, true)
        @Synchronized set(shouldShowEpisodeOnboarding) = defaultPreferences.edit().putBoolean(SHOW_EPISODE_ONBOARDING, shouldShowEpisodeOnboarding).apply()

    override var showAppOnboarding: Boolean
        get() = defaultPreferences.getBoolean(SHOW_APP_ONBOARDING, true)
        set(shouldShowAppOnboarding) = defaultPreferences.edit().putBoolean(SHOW_APP_ONBOARDING, shouldShowAppOnboarding).apply()

    override var attemptedToRateApp: Boolean
        get() = defaultPreferences.getBoolean(SETTING_ATTEMPTED_TO_RATE_APP, false)
        set(value) = defaultPreferences.edit().putBoolean(SETTING_ATTEMPTED_TO_RATE_APP, value).apply()

    override var lastExperimentId: String
        get() = defaultPreferences.getString(LAST_EXPERIMENT_ID, "") ?: ""
        set(lastExperimentId) = defaultPreferences.edit().putString(LAST_EXPERIMENT_ID, lastExperimentId).apply()

    companion object {

        // User settings

        const val SETTING_SESSION_COUNT = "session_count"
        const val SETTING_CURRENT_DATE = "current_date"
        const val SETTING_INSTALL_REFERRER_LOGGED = "install_referrer_logged"
        const val ACCEPT_TOS_MESSAGE = "accept_tos_message"
        const val FIRST_SEARCH_EPOCH_TIME = "first_search_epoch_time"
        const val SHOW_EPISODE_ONBOARDING = "show_episode_onboarding"
        const val SHOW_APP_ONBOARDING = "show_app_onboarding"
        const val SETTING_ATTEMPTED_TO_RATE_APP = "attempted_to_rate_app"
        // Stored under the key "experiment", which differs from the property name.
        const val LAST_EXPERIMENT_ID = "experiment"
        const val CATEGORY_CHOICE = "category_choice"
    }
}
