/*
 * Contract for deciding whether a config sync is due, running it, observing its completion and
 * supplying the app config it needs.
 */
package net.solbeno.marketing.config

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface MarketingConfigSyncManager {
  fun shouldSync(): Single<Boolean>

  fun sync(): Completable

  fun isSynced(): Flowable<Boolean>

  fun offerMarketingAppConfig(config: MarketingConfig)
}
