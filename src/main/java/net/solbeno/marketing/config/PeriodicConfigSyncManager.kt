/*
 * Runs marketing config syncs across every injected MarketingConfigRepository and throttles them
 * by time. offerMarketingAppConfig feeds a replaying relay that sync waits on. sync stamps the
 * current time in MarketingSyncRepository before pushing the config, and signals syncRelay for
 * isSynced. shouldSync compares that stamp with the sync period.
 */
package net.solbeno.marketing.config

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.RxSchedulers
import net.solbeno.marketing.config.repository.MarketingConfigRepository
import net.solbeno.marketing.core.MarketingSyncRepository

@Singleton
class PeriodicConfigSyncManager @Inject constructor(
  private val schedulers: RxSchedulers,
  private val marketingSyncRepository: MarketingSyncRepository,
  private val marketingConfigRepositories: Set<@JvmSuppressWildcards MarketingConfigRepository>
) : MarketingConfigSyncManager {

  companion object {
    const val DEFAULT_SYNC_PERIOD_IN_SECONDS = 180L
  }

  /**
   * Previous last-sync time read by sync, written back when a repository sync fails so that run
   * does not count as a sync.
   */
  private var lastSyncTimestamp = 0L

  private val syncRelay: FlowableProcessor<Boolean> = BehaviorProcessor.create<Boolean>().toSerialized()
  private val appConfigRelay: FlowableProcessor<MarketingConfig> = BehaviorProcessor.create<MarketingConfig>().toSerialized()
  private val syncPeriodRelay: FlowableProcessor<Long> = BehaviorProcessor.createDefault(DEFAULT_SYNC_PERIOD_IN_SECONDS).toSerialized()

  /**
   * Waits for the first offered config, or the latest one replayed. It syncs all repositories
   * concurrently, and a repository error resets the stored time instead of failing the
   * Completable.
   */
  override fun sync(): Completable {
    return marketingSyncRepository.getLastSync()
      .doOnSuccess { lastSyncTimestamp = it }
      .flatMapCompletable { marketingSyncRepository.setLastSync(System.currentTimeMillis()) }
      .andThen(appConfigRelay)
      .firstOrError()
      .flatMapCompletable { config ->
        Flowable.fromIterable(marketingConfigRepositories)
          .flatMapCompletable { configRepository ->
            configRepository.sync(config)
              .onErrorResumeNext { marketingSyncRepository.setLastSync(lastSyncTimestamp) }
          }
      }
      .doOnTerminate {
        // Runs on completion or error, so isSynced subscribers waiting on the relay are released
        // either way.
        syncRelay.onNext(true)
      }
      .subscribeOn(schedulers.io())
  }

  /**
   * With the 180 s default, a last sync 200,000 ms ago gives 200,000 > 180,000, so true; exactly
   * 180,000 gives false.
   */
  override fun shouldSync(): Single<Boolean> {
    return marketingSyncRepository.getLastSync()
      .flatMap { lastSync ->
        syncPeriodRelay
          .firstOrError()
          .map { syncPeriod -> System.currentTimeMillis() - lastSync > TimeUnit.SECONDS.toMillis(syncPeriod) }
      }
  }

  override fun isSynced(): Flowable<Boolean> {
    return marketingSyncRepository.hasSyncTime()
      .flatMapPublisher { hasSyncTime ->
        if (hasSyncTime) {
          Flowable.just(true)
        } else {
          // No stored sync time yet: wait for a sync to finish; an earlier true is replayed.
          syncRelay.onBackpressureBuffer()
        }
      }
  }

  override fun offerMarketingAppConfig(config: MarketingConfig) = appConfigRelay.onNext(config)
}
