/*
 * Pushes user-specific marketing configuration to the marketing automation and then syncs it.
 * updateConfig waits for the marketing-automation feature flag and reads the endpoint from the
 * first config data. It combines that endpoint with the first zid, the device locale, the timezone
 * and the flattened user properties. It then calls updateAppConfiguration before sync. Any failure
 * along the way is logged and swallowed.
 */
package net.solbeno.shortz.marketing

import android.content.Context
import androidx.core.os.ConfigurationCompat
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.config.api.AppConfig
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.api.SolbenoId
import net.solbeno.event.schema.UserProperties
import net.solbeno.marketing.MarketingAutomation
import net.solbeno.marketing.config.MarketingConfig
import net.solbeno.marketing.config.MarketingUserConfig
import timber.log.Timber

@Singleton
class SyncableMarketingConfigUpdater @Inject constructor(
    private val context: Context,
    private val solbenoId: SolbenoId,
    private val appConfig: AppConfig,
    private val schedulers: RxSchedulers,
    private val userProperties: UserProperties,
    private val marketingAutomation: MarketingAutomation
) : MarketingConfigUpdater {

    /**
     * The filter holds the chain until a flag emission has marketing enabled, and switchMap plus
     * firstOrError then keep one config. If the flags complete without ever enabling it, the
     * resulting NoSuchElementException is logged and completed like any other error.
     */
    override fun updateConfig(): Completable {
        return appConfig.featureFlags()
            .filter { it.isMarketingAutomationEnabled }
            .switchMap { appConfig.configData() }
            .firstOrError()
            .flatMap { appConfig ->
                buildConfig(appConfig.marketingEndpoint)
            }
            .map(marketingAutomation::updateAppConfiguration)
            .flatMapCompletable { marketingAutomation.sync() }
            .doOnError { Timber.d(it, "Unable to update marketing config") }
            .onErrorComplete()
            .subscribeOn(schedulers.io())
    }

    /**
     * The missing-URL exception is thrown directly instead of returned as Single.error. Because it
     * runs inside flatMap, Rx turns it into an error of updateConfig, which is then logged and
     * completed.
     */
    private fun buildConfig(baseApiUrl: String?): Single<MarketingConfig> {
        return if (baseApiUrl.isNullOrEmpty()) {
            throw IllegalArgumentException("Marketing api url is not available!")
        } else {
            solbenoId.zid().firstOrError()
                .map { zedId ->
                    buildUserConfig(zedId)
                }
                .map { userConfig ->
                    MarketingConfig(
                        appId = "shortz.android",
                        apiBaseUrl = baseApiUrl,
                        userConfig = userConfig
                    )
                }
        }
    }

    // Example output:
    // userId: "01234567-89ab-cdef-0123-456789abcdef"
    // language: "en-US"
    // timezone: "Europe/London"
    // userProperties: { "userProperty01": "userPropertyValue01" }
    private fun buildUserConfig(zedId: String): MarketingUserConfig {
        // Only the first locale of the app resources is used, and !! throws if the locale list is
        // empty.
        val language = context.resources.configuration
            .let { ConfigurationCompat.getLocales(it) }
            .get(0)!!.toLanguageTag()

        val timezone = TimeZone.getDefault().id

        val userProperties = buildUserPropertiesMap()

        return MarketingUserConfig(
            zid = zedId,
            locale = language,
            timezone = timezone,
            userProperties = userProperties
        )
    }

    // Example output:
    // map { "userProperty01": "userPropertyValue1", "userProperty02": "123" }
    private fun buildUserPropertiesMap(): Map<String, Any> {
        val jsonObject = userProperties.toFlatJson()
        return jsonObject.keys().asSequence().associateWith {
            jsonObject.get(it)
        }
    }
}
