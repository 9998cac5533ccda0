/*
 * Builds a Dagger map from class keys to instances. Each abstract @Binds @IntoMap method takes an
 * object the graph already knows how to supply and adds it under the class named in its @ClassKey.
 * The two companion @Provides methods create their values on the spot instead. Code that injects
 * the resulting Map of Class to Any can fetch an entry by class and cast it back. Every parameter
 * type needs its own binding in some other module, or the component fails to compile.
 */
package net.solbeno.shortz.modules

import android.content.Context

import com.squareup.moshi.Moshi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import net.solbeno.authorisation.SubscriptionTokenInterceptor
import net.solbeno.authorisation.interactor.AuthorisationInteractor
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.TermsOfService
import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.api.AppInfo
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.OnboardingRepository
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.api.SolbenoId
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender
import net.solbeno.marketing.MarketingAutomation
import net.solbeno.media.api.MediaApi
import net.solbeno.nav.api.Navigator
import net.solbeno.network.api.RxNetworks
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor
import net.solbeno.network.api.interceptor.HeaderInterceptor
import net.solbeno.network.api.interceptor.Interceptors
import net.solbeno.shortz.ads.AdConsent
import net.solbeno.shortz.ads.AdViewVerifier
import net.solbeno.shortz.ads.controller.BannerAdController
import net.solbeno.shortz.ads.controller.RewardedAdController
import net.solbeno.shortz.authentication.AccountManagementUriProvider
import net.solbeno.shortz.authentication.BearerAuthenticator
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.authentication.validators.PasswordValidator
import net.solbeno.shortz.authentication.validators.UsernameValidator
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.shortz.core.data.repository.DemographicsRepository
import net.solbeno.shortz.core.data.repository.EpisodeRepository
import net.solbeno.shortz.core.data.repository.InterestsRepository
import net.solbeno.shortz.core.data.repository.LandingRepository
import net.solbeno.shortz.core.data.repository.SearchRepository
import net.solbeno.shortz.util.ImmutableAppInfo
import net.solbeno.subscription.SubscriptionApi
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.zeppa.event.core.EventLogger

import okhttp3.OkHttpClient

/**
 * The module holds no state; Dagger generates the map from these declarations. Each class key may
 * appear only once, because a second contribution for the same key is a compile-time error.
 */
@Module
abstract class LookupModule {

    @Binds @IntoMap @ClassKey(ActivityProvider::class)
    abstract fun lookupActivityProvider(dependency: ActivityProvider): Any

    @Binds @IntoMap @ClassKey(AppPreferences::class)
    abstract fun lookupAppPreferences(dependency: AppPreferences): Any

    @Binds @IntoMap @ClassKey(ExperimentIdInterceptor::class)
    abstract fun lookupExperimentIdInterceptor(dependency: ExperimentIdInterceptor): Any

    @Binds @IntoMap @ClassKey(HeaderInterceptor::class)
    abstract fun lookupHeaderInterceptor(dependency: HeaderInterceptor): Any

    @Binds @IntoMap @ClassKey(Interceptors::class)
    abstract fun lookupInterceptors(dependency: Interceptors): Any

    /**
     * The entry comes from the graph's own OkHttpClient binding, the same one NetworkModule and
     * MediaModule request. The client fetched here is therefore built the same way as theirs.
     */
    @Binds @IntoMap @ClassKey(OkHttpClient::class)
    abstract fun lookupOkHttpClient(dependency: OkHttpClient): Any

    @Binds @IntoMap @ClassKey(AuthApi::class)
    abstract fun lookupAuthApi(impl: AuthApi): Any

    /**
     * SubscriptionModule binds this interface to DefaultSubscriptionTokenInterceptor, so a lookup
     * by the interface class yields that implementation.
     */
    @Binds @IntoMap @ClassKey(net.solbeno.authorisation.SubscriptionTokenInterceptor::class)
    abstract fun lookupRequestTokenInterceptor(dependency: net.solbeno.authorisation.SubscriptionTokenInterceptor): Any

    @Binds @IntoMap @ClassKey(BuildInfo::class)
    abstract fun lookupBuildInfo(dependency: BuildInfo): Any

    @Binds @IntoMap @ClassKey(Navigator::class)
    abstract fun lookupNavigator(dependency: Navigator): Any

    /**
     * SubscriptionApi resolves to the singleton that SubscriptionModule builds from its own
     * component.
     */
    @Binds @IntoMap @ClassKey(SubscriptionApi::class)
    abstract fun lookupSubscriptionApi(dependency: SubscriptionApi): Any

    @Binds @IntoMap @ClassKey(EpisodeRepository::class)
    abstract fun lookupEpisodeRepository(impl: EpisodeRepository): Any

    @Binds @IntoMap @ClassKey(CoreDataRepository::class)
    abstract fun lookupCoreDataRepository(impl: CoreDataRepository): Any

    @Binds @IntoMap @ClassKey(SearchRepository::class)
    abstract fun lookupSearchRepository(impl: SearchRepository): Any

    @Binds @IntoMap @ClassKey(LandingRepository::class)
    abstract fun lookupLandingRepository(impl: LandingRepository): Any

    @Binds @IntoMap @ClassKey(OnboardingRepository::class)
    abstract fun lookupOnboardingRepository(impl: OnboardingRepository): Any

    @Binds @IntoMap @ClassKey(SolbenoId::class)
    abstract fun lookupSolbenoId(dependency: SolbenoId): Any

    @Binds @IntoMap @ClassKey(BannerAdController::class)
    abstract fun lookupBannerAdController(impl: BannerAdController): Any

    @Binds @IntoMap @ClassKey(RewardedAdController::class)
    abstract fun lookupRewardedAdController(impl: RewardedAdController): Any

    @Binds @IntoMap @ClassKey(AdViewVerifier::class)
    abstract fun lookupAdViewVerifier(impl: AdViewVerifier): Any

    @Binds @IntoMap @ClassKey(AdConsent::class)
    abstract fun lookupAdConsent(impl: AdConsent): Any

    @Binds @IntoMap @ClassKey(DemographicsRepository::class)
    abstract fun lookupDemographicsRepository(impl: DemographicsRepository): Any

    @Binds @IntoMap @ClassKey(InterestsRepository::class)
    abstract fun lookupInterestsRepository(impl: InterestsRepository): Any

    @Binds @IntoMap @ClassKey(UsernameValidator::class)
    abstract fun lookupUsernameValidator(impl: UsernameValidator): Any

    @Binds @IntoMap @ClassKey(PasswordValidator::class)
    abstract fun lookupPasswordValidator(impl: PasswordValidator): Any

    @Binds @IntoMap @ClassKey(AuthRepository::class)
    abstract fun lookupAuthRepository(impl: AuthRepository): Any

    /**
     * MarketingAutomation is the singleton that MarketingConfigModule builds, so looking it up
     * here does not create a second marketing component.
     */
    @Binds @IntoMap @ClassKey(MarketingAutomation::class)
    abstract fun lookupMarketingAutomation(impl: MarketingAutomation): Any

    @Binds @IntoMap @ClassKey(TermsOfService::class)
    abstract fun lookupTermsOfService(impl: TermsOfService): Any

    @Binds @IntoMap @ClassKey(BearerAuthenticator::class)
    abstract fun lookupBearerAuthenticator(impl: BearerAuthenticator): Any

    @Binds @IntoMap @ClassKey(AccountManagementUriProvider::class)
    abstract fun lookupAccountManagementUriProvider(impl: AccountManagementUriProvider): Any

    @Binds @IntoMap @ClassKey(AuthorisationInteractor::class)
    abstract fun lookupAuthorisationInteractor(dependency: AuthorisationInteractor): Any

    @Binds @IntoMap @ClassKey(RxSchedulers::class)
    abstract fun lookupRxSchedulers(dependency: RxSchedulers): Any

    @Binds @IntoMap @ClassKey(RxNetworks::class)
    abstract fun lookupRxNetworks(dependency: RxNetworks): Any

    /**
     * Toaster resolves to ToasterImpl through ToasterModule's binding.
     */
    @Binds @IntoMap @ClassKey(Toaster::class)
    abstract fun lookupToaster(dependency: Toaster): Any

    @Binds @IntoMap @ClassKey(ProgressBasedRecommender::class)
    abstract fun lookupProgressBasedRecommender(dependency: ProgressBasedRecommender): Any

    /**
     * MediaApi resolves to the singleton built in MediaModule.
     */
    @Binds @IntoMap @ClassKey(MediaApi::class)
    abstract fun lookupMediaApi(dependency: MediaApi): Any

    @Binds @IntoMap @ClassKey(EventLogger::class)
    abstract fun lookupEventLogger(dependency: EventLogger): Any

    @Binds @IntoMap @ClassKey(EpisodeProgress::class)
    abstract fun lookupEpisodeProgress(dependency: EpisodeProgress): Any

    @Binds @IntoMap @ClassKey(ConfigApi::class)
    abstract fun lookupConfigApi(dependency: ConfigApi): Any

    companion object {

        /**
         * This method is unscoped, so a new default Moshi with no custom adapters is built each
         * time the map is created. It is separate from the one MoshiConverterFactory.create()
         * makes in NetworkModule.
         */
        @Provides @IntoMap @ClassKey(Moshi::class)
        fun lookupMoshi(): Any = Moshi.Builder().build()

        /**
         * This method is unscoped like lookupMoshi, so ImmutableAppInfo.newInstance runs again on
         * the injected Context each time the map is built.
         */
        @Provides @IntoMap @ClassKey(AppInfo::class)
        fun lookupAppInfo(context: Context): Any =
            ImmutableAppInfo.newInstance(context)
    }
}
