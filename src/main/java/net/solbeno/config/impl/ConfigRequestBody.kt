/*
 * Builds the first configuration request from the device id, build info, current locale and stored
 * preferences, leaving beta, dogfood and loggedIn false and overrideExperiment at its default
 * null.
 */
package net.solbeno.config.impl

import android.content.Context
import androidx.core.os.ConfigurationCompat
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.SolbenoId

class ConfigRequestBody @Inject constructor(
    private val solbenoId: SolbenoId,
    private val appPreferences: AppPreferences,
    private val buildInfo: BuildInfo,
    private val context: Context
) {

    fun obtainInitialBody(): Single<ConfigRequest> {
        // Only the first emitted id is used; if the stream completes without one, the Single fails
        // instead. The locale sent is the language code of the first configured locale, and an
        // empty stored terms hash is sent as null.
        return solbenoId
            .zid()
            .firstOrError()
            .flatMap { zid ->
                Single.just(
                    ConfigRequest(
                        zid = zid,
                        osApiVersion = buildInfo.osApiVersion.toString(),
                        appVersion = buildInfo.versionName,
                        locale = ConfigurationCompat
                            .getLocales(context.resources.configuration)
                            .get(0).language,
                        beta = false,
                        dogfood = false,
                        loggedIn = false,
                        tosAccepted = appPreferences.tosAcceptedHash.ifEmpty { null }
                    )
                )
            }
    }
}
