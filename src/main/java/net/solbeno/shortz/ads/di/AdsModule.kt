/*
 * Wires the ad feature's interfaces to their MoPub-backed or config-backed implementations, and
 * supplies the API used to verify rewarded ad views. The abstract @Binds methods let callers
 * depend only on interfaces. The companion's provider turns app config into a stream of Retrofit
 * services that follows the rewards endpoint.
 */
package net.solbeno.shortz.ads.di

import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.config.api.AppConfig
import net.solbeno.core.ktx.toSafeRetrofitEndpoint
import net.solbeno.shortz.ads.AdConsent
import net.solbeno.shortz.ads.AdConsentMutator
import net.solbeno.shortz.ads.AdUnitRepository
import net.solbeno.shortz.ads.AdViewIdGenerator
import net.solbeno.shortz.ads.AdViewVerifier
import net.solbeno.shortz.ads.AdViewVerifierService
import net.solbeno.shortz.ads.AdsInitializer
import net.solbeno.shortz.ads.ConfigAdUnitRepository
import net.solbeno.shortz.ads.MoPubAdConsent
import net.solbeno.shortz.ads.MoPubAdsInitializer
import net.solbeno.shortz.ads.MoPubRewardedAd
import net.solbeno.shortz.ads.RandomAdViewIdGenerator
import net.solbeno.shortz.ads.RewardedAd
import net.solbeno.shortz.ads.RewardedAdViewVerifier
import net.solbeno.shortz.ads.controller.BannerAdController
import net.solbeno.shortz.ads.controller.InterstitialAdController
import net.solbeno.shortz.ads.controller.MoPubBannerAdController
import net.solbeno.shortz.ads.controller.MoPubInterstitialAdController
import net.solbeno.shortz.ads.controller.MoPubRewardedAdController
import net.solbeno.shortz.ads.controller.RewardedAdController
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

@Module
abstract class AdsModule {

    @Binds
    abstract fun bindAdConsent(impl: MoPubAdConsent): AdConsent

    /**
     * Both consent interfaces are served by MoPubAdConsent, so reads through AdConsent and writes
     * through the mutator reach the same implementation type.
     */
    @Binds
    internal abstract fun bindAdConsentMutator(impl: MoPubAdConsent): AdConsentMutator

    @Binds
    abstract fun bindAdUnitRepository(impl: ConfigAdUnitRepository): AdUnitRepository

    @Binds
    abstract fun bindAdViewIdGenerator(impl: RandomAdViewIdGenerator): AdViewIdGenerator

    @Binds
    abstract fun bindAdViewVerifier(impl: RewardedAdViewVerifier): AdViewVerifier

    @Binds
    internal abstract fun bindAdsInitializer(impl: MoPubAdsInitializer): AdsInitializer

    @Binds
    abstract fun bindBannerAdController(impl: MoPubBannerAdController): BannerAdController

    @Binds
    abstract fun bindInterstitialAdController(impl: MoPubInterstitialAdController): InterstitialAdController

    @Binds
    abstract fun bindRewardedAd(impl: MoPubRewardedAd): RewardedAd

    @Binds
    abstract fun bindRewardedAdController(impl: MoPubRewardedAdController): RewardedAdController

    companion object {
        @Provides
        @Reusable
        fun provideAdViewVerifierService(
            appConfig: AppConfig,
            client: OkHttpClient,
            moshi: Moshi
        ): Flowable<AdViewVerifierService> {
            // distinctUntilChanged skips config updates that keep the same endpoint, and switchMap
            // drops the previous inner stream. So if the endpoints arrive as A, A, B, only two
            // services are built: one for A, then one for B.
            return appConfig
                .configData()
                .map { it.rewardsEndpoint.toSafeRetrofitEndpoint() }
                .distinctUntilChanged()
                .switchMap { endpoint ->
                    Flowable.fromCallable {
                        Timber.d("Using ad view verifier service endpoint=$endpoint")
                        // fromCallable defers building until subscription. The injected
                        // OkHttpClient and Moshi are reused for every endpoint, and
                        // RxJava3CallAdapterFactory lets service methods return RxJava types.
                        Retrofit.Builder()
                            .client(client)
                            .baseUrl(endpoint)
                            .addConverterFactory(MoshiConverterFactory.create(moshi))
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .build()
                            .create(AdViewVerifierService::class.java)
                    }
                }
        }
    }
}
