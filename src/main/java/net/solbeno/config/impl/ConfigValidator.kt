/*
 * Decides whether a cached configuration file may still be used: it must be younger than the
 * config's refresh interval, enabled, and built for the same app version code and OS API level as
 * the running app.
 */
package net.solbeno.config.impl

import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.config.api.ConfigData
import net.solbeno.core.api.BuildInfo
import timber.log.Timber

/**
 * Validates the configuration regarding time since last update and compatibility with current app
 * version
 */
@Singleton
class ConfigValidator @Inject constructor(
    val buildInfo: BuildInfo
) {

    /**
     * Validates whether the configuration should be used or not.
     */
    fun isValid(file: File, configData: ConfigData): Boolean {
        // configRefresh is in seconds; for example 3600 gives 3,600,000 ms, and a file last
        // modified exactly that long ago already counts as expired because the test is >=.
        val configRefreshMillis = TimeUnit.SECONDS.toMillis(configData.configRefresh)
        val isConfigExpired = System.currentTimeMillis() - file.lastModified() >= configRefreshMillis
        val isConfigOsApiVersionValid = configData.osApiVersion == buildInfo.osApiVersion
        val isConfigVersionValid = configData.appVersionCode == buildInfo.versionCode

        // Each failing condition is logged separately before the combined result is returned, so
        // one call can report several reasons.
        if (isConfigExpired) {
            Timber.d("Config is expired")
        }
        if (!configData.enabled) {
            Timber.d("Config is disabled")
        }
        if (!isConfigVersionValid) {
            Timber.d(
                "Config version is incompatible."
                    .plus(" Config app version=${configData.appVersionCode}")
                    .plus(" app version=${buildInfo.versionCode}")
            )
        }
        if (!isConfigOsApiVersionValid) {
            Timber.d(
                "Config version is incompatible."
                    .plus(" Config Os version=${configData.osApiVersion}")
                    .plus(" os version=${buildInfo.osApiVersion}")
            )
        }
        return !isConfigExpired &&
            configData.enabled &&
            isConfigVersionValid &&
            isConfigOsApiVersionValid
    }
}
