/*
 * Exposes the stored config, its load state and feature flags derived from it as shared Flowables.
 */
package net.solbeno.config.impl.json

import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.ConfigData
import net.solbeno.config.api.FeatureFlags
import net.solbeno.core.api.RxSchedulers

@Singleton
class JsonAppConfig @Inject constructor(
    private val schedulers: RxSchedulers,
    private val configStore: JsonConfigStore
) : AppConfig {

    private val featureFlagsMapper = FeatureFlagsMapper()

    /**
     * replay(1).autoConnect() opens one upstream subscription on the first subscriber and hands
     * later ones the latest config; subscription happens on the io scheduler.
     */
    val configData: Flowable<JsonConfigData> =
            configStore.configData()
                    .replay(1)
                    .autoConnect()
                    .subscribeOn(schedulers.io())

    override fun state(): Flowable<AppConfig.State> = configStore.state()

    override fun configData(): Flowable<out ConfigData> = configData

    /**
     * Equal consecutive configs are dropped before mapping, so flags are only recomputed when the
     * config changes.
     */
    override fun featureFlags(): Flowable<out FeatureFlags> =
        configData
            .distinctUntilChanged()
            .compose(featureFlagsMapper)
            .replay(1)
            .autoConnect()
}
