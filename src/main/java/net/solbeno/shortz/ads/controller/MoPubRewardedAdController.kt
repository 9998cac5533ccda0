/*
 * Loads and shows rewarded video ads for MOPUB ad units, resolving the unit id for a trigger
 * through the repository. One shared state stream from the rewarded ad source does two jobs: it
 * keeps a set of unit ids that are still loading, and it feeds each show request. showAd reads the
 * config once and starts a load. It listens to that stream, calls showAd on the ad source when
 * Loaded arrives, and ends after Closed, Error or NoFill. loadAd only starts or skips the load and
 * reports completion. Both observe on the main scheduler, as does the bookkeeping subscription.
 */
package net.solbeno.shortz.ads.controller

import androidx.core.os.bundleOf
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toBase64EncodedString
import net.solbeno.core.ktx.toJsonObject
import net.solbeno.shortz.ads.AdUnitRepository
import net.solbeno.shortz.ads.AdViewIdGenerator
import net.solbeno.shortz.ads.RewardedAd
import net.solbeno.shortz.ads.model.AdProvider
import net.solbeno.shortz.ads.model.AdTrigger
import net.solbeno.shortz.ads.model.AdType
import timber.log.Timber

@Singleton
class MoPubRewardedAdController @Inject constructor(
    private val configApi: ConfigApi,
    private val buildInfo: BuildInfo,
    private val schedulers: RxSchedulers,
    private val rewardedAd: RewardedAd,
    private val adUnitRepository: AdUnitRepository,
    private val adViewIdGenerator: AdViewIdGenerator
) : RewardedAdController {

    /**
     * Holds unit ids for which rewardedAd.loadAd was called and no state has come back yet. Any
     * state for an id removes it, and a Completed state removes all its ids. A second load for a
     * listed id is then not sent.
     */
    private val adUnitIdsInLoading = mutableSetOf<String>()

    /**
     * publish().autoConnect() shares one upstream subscription between the init subscriber and
     * every adState caller. The removal step therefore runs once per state, not once per
     * subscriber. The connection is made by the init subscription and is never dropped.
     */
    private val rewardedAdState = rewardedAd.state()
        .doOnNext { Timber.d("Rewarded ad state: $it") }
        .doOnNext { state ->
            when (state) {
                is RewardedAd.State.Loaded -> adUnitIdsInLoading.remove(state.adUnitId)
                is RewardedAd.State.Showing -> adUnitIdsInLoading.remove(state.adUnitId)
                is RewardedAd.State.Completed -> adUnitIdsInLoading.removeAll(state.adUnitIds)
                is RewardedAd.State.Closed -> adUnitIdsInLoading.remove(state.adUnitId)
                is RewardedAd.State.Clicked -> adUnitIdsInLoading.remove(state.adUnitId)
                is RewardedAd.State.NoFill -> adUnitIdsInLoading.remove(state.adUnitId)
                is RewardedAd.State.Error -> adUnitIdsInLoading.remove(state.adUnitId)
            }
        }
        .publish()
        .autoConnect()

    init {
        // Keep the shared state stream connected so loading bookkeeping stays up to date
        rewardedAdState.subscribeOn(schedulers.main())
            .subscribe()
    }

    /**
     * If no unit id is found, the Maybe is empty and the returned Flowable completes without
     * items. firstOrError fails if the config stream ends before emitting. takeUntil passes the
     * final Closed, Error or NoFill state through and then completes.
     */
    override fun showAd(contentId: String, trigger: AdTrigger?): Flowable<RewardedAdController.AdState> {
        return configApi.config().configData()
            .firstOrError()
            .flatMapMaybe { config ->
                adUnitRepository.findAdUnitId(AdProvider.MOPUB, AdType.REWARDED_VIDEO, trigger)
                    .map { adUnitId -> config to adUnitId }
            }
            .observeOn(schedulers.main())
            .flatMapPublisher { (config, adUnitId) ->
                showWhenLoaded(
                    adUnitId = adUnitId,
                    adViewId = adViewIdGenerator.generate(),
                    contentId = contentId,
                    countryCode = config.country
                ).takeUntil { state ->
                    state is RewardedAdController.AdState.Closed ||
                        state is RewardedAdController.AdState.Error ||
                        state is RewardedAdController.AdState.NoFill
                }
            }
    }

    /**
     * loadRewardedAd emits a single state and completes. The Completable therefore completes as
     * soon as the load is started or skipped, not when the ad is loaded.
     */
    override fun loadAd(trigger: AdTrigger): Completable {
        return adUnitRepository.findAdUnitId(AdProvider.MOPUB, AdType.REWARDED_VIDEO, trigger)
            .observeOn(schedulers.main())
            .flatMapPublisher { adUnitId -> loadRewardedAd(adUnitId) }
            .ignoreElements()
    }

    private fun loadRewardedAd(adUnitId: String): Flowable<RewardedAdController.AdState> {
        // fromCallable runs the check at subscription time, so each subscriber sees the current
        // cache and loading set.
        return Flowable.fromCallable {
            when {
                // A cached ad wins even if the id is still in the loading set. For example, if
                // hasAd is true and the set holds the id, the id is removed and Loaded is emitted
                // at once.
                rewardedAd.hasAd(adUnitId) -> {
                    Timber.d("Rewarded ad is already loaded using adUnitId=$adUnitId")
                    adUnitIdsInLoading.remove(adUnitId)
                    RewardedAdController.AdState.Loaded(adUnitId)
                }

                // No new request is sent here. The caller waits for the Loaded state that the
                // earlier request produces on the shared stream.
                adUnitIdsInLoading.contains(adUnitId) -> {
                    Timber.d("Rewarded ad is already loading using adUnitId=$adUnitId")
                    RewardedAdController.AdState.Loading(adUnitId)
                }

                else -> {
                    Timber.d("Loading rewarded ad using adUnitId=$adUnitId")
                    adUnitIdsInLoading.add(adUnitId)
                    rewardedAd.loadAd(adUnitId)
                    RewardedAdController.AdState.Loading(adUnitId)
                }
            }
        }
    }

    private fun showWhenLoaded(
        adUnitId: String,
        adViewId: String,
        contentId: String,
        countryCode: String
    ): Flowable<RewardedAdController.AdState> {
        // The merge supplies Loaded either directly from the cache check or later from the shared
        // state stream. Every Loaded state it carries triggers a show call.
        return Flowable.merge(
            loadRewardedAd(adUnitId),
            adState(adUnitId, adViewId)
        ).doOnNext { state ->
            if (state is RewardedAdController.AdState.Loaded) {
                // Custom data is a JSON object built from the bundle and then Base64 encoded. Its
                // plain and encoded forms are logged only in debug builds.
                val jsonString = bundleOf(
                    "contentId" to contentId,
                    "os" to "android",
                    "applicationVersion" to buildInfo.versionName,
                    "applicationId" to buildInfo.appId,
                    "iso2CountryCode" to countryCode,
                    "clientAdViewId" to adViewId
                )
                    .toJsonObject()
                    .toString()
                    .also { if (buildInfo.isDebug) Timber.d("Showing rewarded adUnitId=$adUnitId customData=$it") }
                    .toBase64EncodedString()
                    .also { if (buildInfo.isDebug) Timber.d("base64(customData): $it") }

                rewardedAd.showAd(adUnitId, jsonString)
            }
        }.doOnNext {
            Timber.d("Rewarded ad controller state: $it")
        }
    }

    /**
     * After mapping, only states whose adUnitId matches this id pass. Completed is the only state
     * that gets this call's adViewId.
     */
    private fun adState(adUnitId: String, adViewId: String): Flowable<RewardedAdController.AdState> {
        return rewardedAdState.filter { state ->
            if (state is RewardedAd.State.Completed) {
                state.adUnitIds.contains(adUnitId)
            } else {
                true
            }
        }.map { state ->
            when (state) {
                is RewardedAd.State.Loaded -> RewardedAdController.AdState.Loaded(state.adUnitId)
                is RewardedAd.State.Showing -> RewardedAdController.AdState.Showing(state.adUnitId)
                is RewardedAd.State.Completed -> RewardedAdController.AdState.Completed(adUnitId, adViewId)
                is RewardedAd.State.Closed -> RewardedAdController.AdState.Closed(state.adUnitId, state.adCompleted)
                is RewardedAd.State.Clicked -> RewardedAdController.AdState.Clicked(state.adUnitId)
                is RewardedAd.State.NoFill -> RewardedAdController.AdState.NoFill(state.adUnitId)
                is RewardedAd.State.Error -> RewardedAdController.AdState.Error(state.adUnitId, state.exception)
            }
        }.filter { state -> state.adUnitId == adUnitId }
    }
}
