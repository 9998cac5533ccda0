/*
 * Finds an ad unit id from the first config emission. It scans that config's ad unit configs in
 * order and returns the id of the first valid entry matching the provider, type and trigger. A
 * null type or trigger matches any entry. The result is empty when the config has no ad config or
 * no entry matches, and the work is subscribed on the IO scheduler.
 */
package net.solbeno.shortz.ads

import dagger.Reusable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.ads.AdUnitConfig
import net.solbeno.config.api.ads.ConfigAdProvider
import net.solbeno.config.api.ads.ConfigAdTrigger
import net.solbeno.config.api.ads.ConfigAdType
import net.solbeno.core.api.RxSchedulers
import net.solbeno.shortz.ads.model.AdProvider
import net.solbeno.shortz.ads.model.AdTrigger
import net.solbeno.shortz.ads.model.AdType

@Reusable
class ConfigAdUnitRepository @Inject constructor(
    val configApi: ConfigApi,
    val schedulers: RxSchedulers
) : AdUnitRepository {

    override fun findAdUnitId(
        adProvider: AdProvider,
        adType: AdType?,
        adTrigger: AdTrigger?
    ): Maybe<String> {
        return configApi.config()
            .configData()
            .firstElement()
            .flatMap { configData ->
                configData.adConfig
                    ?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }
            .flatMap { adConfig ->
                val adUnitId = adConfig.adUnitConfigs
                    .filter { adUnitConfig ->
                        isValid(adUnitConfig) &&
                                supports(adUnitConfig, adProvider) &&
                                supports(adUnitConfig, adType) &&
                                supports(adUnitConfig, adTrigger)
                    }
                    .map { adUnitConfig -> Maybe.just(adUnitConfig.id) }
                    .firstOrNull()
                    ?: Maybe.empty()
                return@flatMap adUnitId
            }
            .subscribeOn(schedulers.io())
    }

    /**
     * Entries with an UNKNOWN type or provider are skipped, even when the query leaves the type
     * null.
     */
    private fun isValid(config: AdUnitConfig): Boolean {
        return config.type != ConfigAdType.UNKNOWN && config.provider != ConfigAdProvider.UNKNOWN
    }

    private fun supports(config: AdUnitConfig, provider: AdProvider): Boolean {
        return toAdProvider(config.provider) == provider
    }

    private fun supports(config: AdUnitConfig, type: AdType?): Boolean {
        return type == null || toAdType(config.type) == type
    }

    /**
     * When a trigger is requested, an entry whose trigger is null or UNKNOWN maps to null and
     * never matches.
     */
    private fun supports(config: AdUnitConfig, trigger: AdTrigger?): Boolean {
        return trigger == null ||
                config.trigger?.let { toAdTrigger(it) } == trigger
    }

    private fun toAdProvider(provider: ConfigAdProvider): AdProvider? {
        return when (provider) {
            ConfigAdProvider.MOPUB -> AdProvider.MOPUB
            ConfigAdProvider.UNKNOWN -> null
        }
    }

    private fun toAdType(type: ConfigAdType): AdType? {
        return when (type) {
            ConfigAdType.BANNER -> AdType.BANNER
            ConfigAdType.INTERSTITIAL -> AdType.INTERSTITIAL
            ConfigAdType.REWARDED_VIDEO -> AdType.REWARDED_VIDEO
            ConfigAdType.UNKNOWN -> null
        }
    }

    private fun toAdTrigger(trigger: ConfigAdTrigger): AdTrigger? {
        return when (trigger) {
            ConfigAdTrigger.UNKNOWN -> null
            ConfigAdTrigger.UNLOCK_EPISODE -> AdTrigger.UNLOCK_EPISODE
            ConfigAdTrigger.UNLOCK_IMAGE -> AdTrigger.UNLOCK_IMAGE
        }
    }
}
