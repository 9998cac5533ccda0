/*
 * Builds the application's dependency graph from three module APIs handed to the factory, which
 * supply base objects such as context, schedulers, build info, the HTTP client and configuration.
 * Every other object is wired from those once, inside the constructor, as a web of providers. A
 * DoubleCheck wrapper gives one instance per component under a lock. A SingleCheck wrapper caches
 * without locking, and an unwrapped factory builds a new object on each get. Callers reach the
 * graph through lookupComponents (a class-keyed provider map), through appHooks (the startup hook
 * set) and through the inject methods for the splash fragment, main activity and application. None
 * of these may run before initialize has assigned every provider field, since they all read those
 * fields.
 */
package net.solbeno.shortz;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;
import net.solbeno.arch.core.ViewModelFactory_Factory;
import net.solbeno.authorisation.SubscriptionTokenInterceptor;
import net.solbeno.authorisation.interactor.AuthorisationInteractor;
import net.solbeno.authorisation.interceptors.DefaultExperimentIdInterceptor;
import net.solbeno.authorisation.interceptors.DefaultExperimentIdInterceptor_Factory;
import net.solbeno.authorisation.interceptors.DefaultSubscriptionTokenInterceptor;
import net.solbeno.authorisation.interceptors.DefaultSubscriptionTokenInterceptor_Factory;
import net.solbeno.config.api.AppConfig;
import net.solbeno.config.api.AppHook;
import net.solbeno.config.api.ConfigApi;
import net.solbeno.config.api.TermsOfService;
import net.solbeno.core.api.ActivityProvider;
import net.solbeno.core.api.AppInfo;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.CoreApi;
import net.solbeno.core.api.OnboardingRepository;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.core.api.SolbenoId;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender;
import net.solbeno.episodeprogress.impl.EpisodeProgressDatabase;
import net.solbeno.episodeprogress.impl.EpisodeProgressModule_Companion_ProvideEpisodeProgressDatabaseFactory;
import net.solbeno.episodeprogress.impl.RoomEpisodeProgress;
import net.solbeno.episodeprogress.impl.RoomEpisodeProgress_Factory;
import net.solbeno.episodeprogress.impl.recommender.LastReadStoriesRecommender;
import net.solbeno.episodeprogress.impl.recommender.LastReadStoriesRecommender_Factory;
import net.solbeno.event.android.RxEventLoggerState;
import net.solbeno.event.schema.UserProperties;
import net.solbeno.marketing.MarketingAutomation;
import net.solbeno.marketing.inapp.InAppMessageDisplayValidator;
import net.solbeno.marketing.inapp.InAppMessageFallbackUriResolver;
import net.solbeno.marketing.placeholders.PlaceholdersGenerator;
import net.solbeno.media.api.MediaApi;
import net.solbeno.nav.api.Navigator;
import net.solbeno.navigator.NavComponent;
import net.solbeno.navigator.NavStateRestorer;
import net.solbeno.network.api.NetworkApi;
import net.solbeno.network.api.RxNetworks;
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor;
import net.solbeno.network.api.interceptor.HeaderInterceptor;
import net.solbeno.network.api.interceptor.Interceptors;
import net.solbeno.network.impl.interceptor.SignerV3Interceptor;
import net.solbeno.network.impl.interceptor.SignerV3Interceptor_Factory;
import net.solbeno.onboarding.ui.RamOnboardingRepository;
import net.solbeno.onboarding.ui.RamOnboardingRepository_Factory;
import net.solbeno.shortz.ads.AdConsent;
import net.solbeno.shortz.ads.AdViewVerifier;
import net.solbeno.shortz.ads.AdViewVerifierService;
import net.solbeno.shortz.ads.ConfigAdUnitRepository;
import net.solbeno.shortz.ads.ConfigAdUnitRepository_Factory;
import net.solbeno.shortz.ads.MoPubAdConsent;
import net.solbeno.shortz.ads.MoPubAdConsent_Factory;
import net.solbeno.shortz.ads.MoPubAdsInitializer;
import net.solbeno.shortz.ads.MoPubRewardedAd;
import net.solbeno.shortz.ads.MoPubRewardedAd_Factory;
import net.solbeno.shortz.ads.RandomAdViewIdGenerator_Factory;
import net.solbeno.shortz.ads.RewardedAdViewVerifier;
import net.solbeno.shortz.ads.RewardedAdViewVerifier_Factory;
import net.solbeno.shortz.ads.controller.BannerAdController;
import net.solbeno.shortz.ads.controller.MoPubBannerAdController;
import net.solbeno.shortz.ads.controller.MoPubBannerAdController_Factory;
import net.solbeno.shortz.ads.controller.MoPubRewardedAdController;
import net.solbeno.shortz.ads.controller.MoPubRewardedAdController_Factory;
import net.solbeno.shortz.ads.controller.RewardedAdController;
import net.solbeno.shortz.ads.di.AdsModule_Companion_ProvideAdViewVerifierServiceFactory;
import net.solbeno.shortz.apphook.AppsFlyerAppHook;
import net.solbeno.shortz.apphook.AppsFlyerAppHook_Factory;
import net.solbeno.shortz.apphook.ConfigAppHook;
import net.solbeno.shortz.apphook.ConfigRetryAppHook;
import net.solbeno.shortz.apphook.DiagReceiverAppHook;
import net.solbeno.shortz.apphook.EventAppHook;
import net.solbeno.shortz.apphook.ExperimentLoggingAppHook;
import net.solbeno.shortz.apphook.MarketingAppHook;
import net.solbeno.shortz.apphook.PendingPurchaseAppHook;
import net.solbeno.shortz.authentication.AccountManagementUriProvider;
import net.solbeno.shortz.authentication.BearerAuthenticator;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.authentication.api.AuthAppHook;
import net.solbeno.shortz.authentication.api.AuthV2Api;
import net.solbeno.shortz.authentication.api.AuthV2Api_Factory;
import net.solbeno.shortz.authentication.api.TokenPreferences;
import net.solbeno.shortz.authentication.api.TokenPreferences_Factory;
import net.solbeno.shortz.authentication.authenticator.BearerRefreshTokenAuthenticator;
import net.solbeno.shortz.authentication.authenticator.BearerRefreshTokenAuthenticator_Factory;
import net.solbeno.shortz.authentication.di.AuthApiModule_Companion_ProvideAuthRetrofitService$authentication_impl_releaseFactory;
import net.solbeno.shortz.authentication.di.AuthApiModule_Companion_ProvideOkHttpClientWithAuthenticatorFactory;
import net.solbeno.shortz.authentication.provider.AuthAccountManagementUriProvider;
import net.solbeno.shortz.authentication.provider.AuthAccountManagementUriProvider_Factory;
import net.solbeno.shortz.authentication.repository.AuthRepository;
import net.solbeno.shortz.authentication.repository.AuthV2Repository;
import net.solbeno.shortz.authentication.repository.AuthV2Repository_Factory;
import net.solbeno.shortz.authentication.repository.mapper.FinalizeUserDetailsErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.FinalizeUserDetailsErrorStateMapper_Factory;
import net.solbeno.shortz.authentication.repository.mapper.InitEmailLoginErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.InitEmailLoginErrorStateMapper_Factory;
import net.solbeno.shortz.authentication.repository.mapper.LoginAnonymousErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.LoginAnonymousErrorStateMapper_Factory;
import net.solbeno.shortz.authentication.repository.mapper.LoginWithEmailErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.LoginWithEmailErrorStateMapper_Factory;
import net.solbeno.shortz.authentication.repository.mapper.SetUserDetailsRequestPayloadMapper;
import net.solbeno.shortz.authentication.repository.mapper.SetUserDetailsRequestPayloadMapper_Factory;
import net.solbeno.shortz.authentication.repository.mapper.SocialLoginErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.SocialLoginErrorStateMapper_Factory;
import net.solbeno.shortz.authentication.repository.mapper.UpdateUserDetailsErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.UpdateUserDetailsErrorStateMapper_Factory;
import net.solbeno.shortz.authentication.repository.mapper.UserDetailsResponseMapper_Factory;
import net.solbeno.shortz.authentication.repository.mapper.VerifyEmailErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.VerifyEmailErrorStateMapper_Factory;
import net.solbeno.shortz.authentication.service.AuthRetrofitService;
import net.solbeno.shortz.authentication.validators.DefaultPasswordValidator;
import net.solbeno.shortz.authentication.validators.DefaultPasswordValidator_Factory;
import net.solbeno.shortz.authentication.validators.DefaultUsernameValidator;
import net.solbeno.shortz.authentication.validators.DefaultUsernameValidator_Factory;
import net.solbeno.shortz.authentication.validators.PasswordValidator;
import net.solbeno.shortz.authentication.validators.UsernameValidator;
import net.solbeno.shortz.core.data.cache.LandingInMemoryCache;
import net.solbeno.shortz.core.data.cache.LandingInMemoryCache_Factory;
import net.solbeno.shortz.core.data.cache.StoryInMemoryCache;
import net.solbeno.shortz.core.data.cache.StoryInMemoryCache_Factory;
import net.solbeno.shortz.core.data.cache.StorySearchInMemoryCache;
import net.solbeno.shortz.core.data.cache.StorySearchInMemoryCache_Factory;
import net.solbeno.shortz.core.data.di.CoreDataModule_Companion_ProvideLandingRetrofitServiceFactory;
import net.solbeno.shortz.core.data.di.CoreDataModule_Companion_ProvideModulesServiceFactory;
import net.solbeno.shortz.core.data.di.CoreDataModule_Companion_ProvideStoriesServiceFactory;
import net.solbeno.shortz.core.data.repository.CachedFirstPageLandingRepository;
import net.solbeno.shortz.core.data.repository.CachedFirstPageLandingRepository_Factory;
import net.solbeno.shortz.core.data.repository.CachedFirstPageSearchRepository;
import net.solbeno.shortz.core.data.repository.CachedFirstPageSearchRepository_Factory;
import net.solbeno.shortz.core.data.repository.CoreDataRepository;
import net.solbeno.shortz.core.data.repository.DefaultCoreDataRepository;
import net.solbeno.shortz.core.data.repository.DefaultCoreDataRepository_Factory;
import net.solbeno.shortz.core.data.repository.DemographicsRepository;
import net.solbeno.shortz.core.data.repository.EpisodeRepository;
import net.solbeno.shortz.core.data.repository.InterestsRepository;
import net.solbeno.shortz.core.data.repository.LandingPageIdResolver;
import net.solbeno.shortz.core.data.repository.LandingPageIdResolver_Factory;
import net.solbeno.shortz.core.data.repository.LandingRepository;
import net.solbeno.shortz.core.data.repository.SearchRepository;
import net.solbeno.shortz.core.data.service.LandingService;
import net.solbeno.shortz.core.data.service.ModulesService;
import net.solbeno.shortz.core.data.service.StoryService;
import net.solbeno.shortz.episode.di.EpisodeRepositoryModule_Companion_ProvideEpisodeMetaServiceFactory;
import net.solbeno.shortz.episode.di.EpisodeRepositoryModule_Companion_ProvideEpisodesServiceFactory;
import net.solbeno.shortz.episode.repository.DefaultEpisodeRepository;
import net.solbeno.shortz.episode.repository.DefaultEpisodeRepository_Factory;
import net.solbeno.shortz.episode.repository.EpisodeMetadataService;
import net.solbeno.shortz.episode.repository.EpisodeService;
import net.solbeno.shortz.interactor.InitialNavigationInteractor;
import net.solbeno.shortz.interactor.InitialNavigationInteractor_Factory;
import net.solbeno.shortz.landing.apphook.LandingPreFetchAppHook;
import net.solbeno.shortz.landing.apphook.LandingPreFetchAppHook_Factory;
import net.solbeno.shortz.log.applifecycle.AppLifecycleLogger;
import net.solbeno.shortz.log.applifecycle.AppLifecycleLogger_Factory;
import net.solbeno.shortz.log.applifecycle.AppLifecycleLoggingManager;
import net.solbeno.shortz.log.applifecycle.AppLifecycleLoggingManager_Factory;
import net.solbeno.shortz.marketing.ShortzMarketingLogger;
import net.solbeno.shortz.marketing.ShortzMarketingLogger_Factory;
import net.solbeno.shortz.marketing.SubscriptionInAppMessageValidator;
import net.solbeno.shortz.marketing.SubscriptionInAppMessageValidator_Factory;
import net.solbeno.shortz.marketing.SubscriptionPricePlaceholdersGenerator;
import net.solbeno.shortz.marketing.SubscriptionPricePlaceholdersGenerator_Factory;
import net.solbeno.shortz.marketing.SyncableMarketingConfigUpdater;
import net.solbeno.shortz.marketing.SyncableMarketingConfigUpdater_Factory;
import net.solbeno.shortz.modules.AppInfoModule_Companion_ProvideAppInfoFactory;
import net.solbeno.shortz.modules.AuthorisationInteractorModule_Companion_BindAuthorisationInteractorFactory;
import net.solbeno.shortz.modules.EventModule_Companion_BindEventLoggerState$app_releaseFactory;
import net.solbeno.shortz.modules.EventModule_Companion_ProvideEventGateFactory;
import net.solbeno.shortz.modules.EventModule_Companion_ProvideEventLoggerFactory;
import net.solbeno.shortz.modules.EventModule_Companion_ProvideEventLoggerHooksFactory;
import net.solbeno.shortz.modules.EventModule_Companion_ProvideEventLoggersFactory;
import net.solbeno.shortz.modules.EventModule_Companion_ProvideUserPropertiesFactory;
import net.solbeno.shortz.modules.JsonModule_Companion_ProvideMoshiFactory;
import net.solbeno.shortz.modules.LookupModule_Companion_LookupAppInfoFactory;
import net.solbeno.shortz.modules.LookupModule_Companion_LookupMoshiFactory;
import net.solbeno.shortz.modules.MarketingConfigModule_Companion_ProvideInAppMessageFallbackUriResolverFactory;
import net.solbeno.shortz.modules.MarketingConfigModule_Companion_ProvideMarketingAutomationFactory;
import net.solbeno.shortz.modules.MediaModule_Companion_ProvideMediaApiFactory;
import net.solbeno.shortz.modules.NavigationModule_Companion_ProvideNavComponentFactory;
import net.solbeno.shortz.modules.NavigationModule_Companion_ProvideNavStateRestorerFactory;
import net.solbeno.shortz.modules.NavigationModule_Companion_ProvideNavigatorFactory;
import net.solbeno.shortz.modules.NetworkModule_Companion_ProvideZwizzArmyKnifeServiceFactory;
import net.solbeno.shortz.modules.SubscriptionModule_Companion_ProvideSubscriptionApiFactory;
import net.solbeno.shortz.profile.features.demograph.repository.DefaultDemographicsRepository;
import net.solbeno.shortz.profile.features.demograph.repository.DefaultDemographicsRepository_Factory;
import net.solbeno.shortz.profile.features.interest.repository.DefaultInterestsRepository;
import net.solbeno.shortz.profile.features.interest.repository.DefaultInterestsRepository_Factory;
import net.solbeno.shortz.profile.features.interest.repository.InterestsPreferences;
import net.solbeno.shortz.profile.features.interest.repository.InterestsPreferences_Factory;
import net.solbeno.shortz.push.apphook.PushTokenDebugLoggerAppHook;
import net.solbeno.shortz.retrofit.ZwizzArmyKnifeRetrofitService;
import net.solbeno.shortz.search.apphook.SearchPreFetchAppHook;
import net.solbeno.shortz.search.apphook.SearchPreFetchAppHook_Factory;
import net.solbeno.shortz.taxonomy.ExperimentLogger;
import net.solbeno.shortz.taxonomy.ExperimentLogger_Factory;
import net.solbeno.shortz.ui.main.InitialNavigationPhaseHolder;
import net.solbeno.shortz.ui.main.InitialNavigationPhaseHolder_Factory;
import net.solbeno.shortz.ui.main.MainActivity;
import net.solbeno.shortz.ui.main.MainActivity_MembersInjector;
import net.solbeno.shortz.ui.main.MainViewModel;
import net.solbeno.shortz.ui.main.MainViewModel_Factory;
import net.solbeno.shortz.ui.splash.SplashFragment;
import net.solbeno.shortz.ui.splash.SplashFragment_MembersInjector;
import net.solbeno.shortz.util.DefaultAppPreferences;
import net.solbeno.shortz.util.DefaultAppPreferences_Factory;
import net.solbeno.shortz.util.ToasterImpl;
import net.solbeno.shortz.util.ToasterImpl_Factory;
import net.solbeno.subscription.SubscriptionApi;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventGate;
import net.solbeno.zeppa.event.core.EventLogger;
import net.solbeno.zeppa.event.core.EventLoggerHooks;
import net.solbeno.zeppa.event.core.EventLoggers;

import okhttp3.OkHttpClient;

/**
 * Component implementation of AppComponent. The three API fields are final and set first. Every
 * provider field is assigned exactly once in initialize and never reassigned, so the wiring is
 * fixed for the component's lifetime.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent extends AppComponent {
  // Read directly by the helper methods and injectors. AppConfig and TermsOfService are fetched
  // from it on each use rather than cached here, so they reflect whatever the API returns at that
  // moment.
  private final ConfigApi configApi;

  // Each read from this API goes through checkNotNullFromComponent, so a null context, scheduler
  // set, build info or ID throws NullPointerException where it is requested, not later inside a
  // consumer.
  private final CoreApi coreApi;

  // Supplies the base OkHttpClient, the interceptor bundle, the header interceptor and network
  // state. The adapter providers below call it again on every get.
  private final NetworkApi networkApi;

  // Unscoped adapter: each get asks coreApi anew. A factory holding it therefore sees the context
  // coreApi returns at the time it builds, not one captured here.
  private Provider<Context> contextProvider;

  // Typed as Provider<Object> because it is only stored in the lookup map under AppInfo.class. It
  // is unscoped, so each lookup builds a new value from the current context.
  private Provider<Object> lookupAppInfoProvider;

  private Provider<RxSchedulers> schedulersProvider;

  private Provider<BuildInfo> buildInfoProvider;

  // DoubleCheck scoped, so lookups, hooks, MainActivity and MainApplication all receive one
  // preferences object.
  private Provider<DefaultAppPreferences> defaultAppPreferencesProvider;

  private Provider<ToasterImpl> toasterImplProvider;

  private Provider<OkHttpClient> httpClientProvider;

  private Provider<Interceptors> interceptorsProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  // One shared instance, given to the navigation component, the config-retry hook, MainApplication
  // and ActivityProvider lookups, so they all track the same activity.
  private Provider<TopActivityProvider> topActivityProvider;

  private Provider<NavComponent> provideNavComponentProvider;

  // Cached without a lock. Concurrent first calls could each build a Navigator, but all of them
  // wrap the same DoubleCheck-scoped nav component.
  private Provider<Navigator> provideNavigatorProvider;

  private Provider<RxNetworks> networksProvider;

  private Provider<MediaApi> provideMediaApiProvider;

  // Wraps the very ConfigApi given to the factory. Unlike the adapter classes, it never calls back
  // into the API; it just returns the stored instance.
  private Provider<ConfigApi> configApiProvider;

  // Unscoped, so each consumer (story cache, pending-purchase hook, each lookup) receives its own
  // interactor.
  private Provider<AuthorisationInteractor> bindAuthorisationInteractorProvider;

  private Provider<EventLoggers> provideEventLoggersProvider;

  private Provider<EventGate> provideEventGateProvider;

  private Provider<EventLoggerHooks> provideEventLoggerHooksProvider;

  private Provider<EventLogger> provideEventLoggerProvider;

  private Provider<SubscriptionApi> provideSubscriptionApiProvider;

  // Adapter over coreApi. The marketing config updater reads the ID through it each time it needs
  // one.
  private Provider<SolbenoId> solbenoIdProvider;

  private Provider<DefaultSubscriptionTokenInterceptor> defaultSubscriptionTokenInterceptorProvider;

  private Provider<DefaultExperimentIdInterceptor> defaultExperimentIdInterceptorProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<Flowable<EpisodeService>> provideEpisodesServiceProvider;

  private Provider<Flowable<EpisodeMetadataService>> provideEpisodeMetaServiceProvider;

  private Provider<DefaultEpisodeRepository> defaultEpisodeRepositoryProvider;

  private Provider<EpisodeProgressDatabase> provideEpisodeProgressDatabaseProvider;

  private Provider<RoomEpisodeProgress> roomEpisodeProgressProvider;

  private Provider<LastReadStoriesRecommender> lastReadStoriesRecommenderProvider;

  private Provider<ShortzMarketingLogger> shortzMarketingLoggerProvider;

  private Provider<SubscriptionPricePlaceholdersGenerator> subscriptionPricePlaceholdersGeneratorProvider;

  // Each get builds a new set from one member provider. The member is DoubleCheck scoped, so
  // successive sets hold the same generator.
  private Provider<Set<PlaceholdersGenerator>> setOfPlaceholdersGeneratorProvider;

  private Provider<SubscriptionInAppMessageValidator> subscriptionInAppMessageValidatorProvider;

  private Provider<Set<InAppMessageDisplayValidator>> setOfInAppMessageDisplayValidatorProvider;

  private Provider<InAppMessageFallbackUriResolver> provideInAppMessageFallbackUriResolverProvider;

  private Provider<MarketingAutomation> provideMarketingAutomationProvider;

  private Provider<TermsOfService> termsOfServiceProvider;

  // Shared by appHooks and MainApplication injection, so the object registered as a hook is the
  // same one the application stores.
  private Provider<NavigatorStatePersistor> navigatorStatePersistorProvider;

  private Provider<ConfigAdUnitRepository> configAdUnitRepositoryProvider;

  private Provider<MoPubBannerAdController> moPubBannerAdControllerProvider;

  private Provider<MoPubRewardedAd> moPubRewardedAdProvider;

  // Assigned near the end of initialize even though the ad fields around it are assigned earlier.
  // That is fine, because only the hook helper methods read it, and only after construction.
  private Provider<RxEventLoggerState> bindEventLoggerState$app_releaseProvider;

  private Provider<MoPubRewardedAdController> moPubRewardedAdControllerProvider;

  private Provider<AppConfig> configProvider;

  private Provider<Flowable<AdViewVerifierService>> provideAdViewVerifierServiceProvider;

  private Provider<RewardedAdViewVerifier> rewardedAdViewVerifierProvider;

  private Provider<MoPubAdConsent> moPubAdConsentProvider;

  private Provider<StoryInMemoryCache> storyInMemoryCacheProvider;

  private Provider<Flowable<StoryService>> provideStoriesServiceProvider;

  private Provider<Flowable<ModulesService>> provideModulesServiceProvider;

  private Provider<DefaultCoreDataRepository> defaultCoreDataRepositoryProvider;

  private Provider<DefaultDemographicsRepository> defaultDemographicsRepositoryProvider;

  private Provider<RamOnboardingRepository> ramOnboardingRepositoryProvider;

  private Provider<LandingPageIdResolver> landingPageIdResolverProvider;

  private Provider<LandingInMemoryCache> landingInMemoryCacheProvider;

  private Provider<Flowable<LandingService>> provideLandingRetrofitServiceProvider;

  private Provider<CachedFirstPageLandingRepository> cachedFirstPageLandingRepositoryProvider;

  private Provider<StorySearchInMemoryCache> storySearchInMemoryCacheProvider;

  private Provider<CachedFirstPageSearchRepository> cachedFirstPageSearchRepositoryProvider;

  // Placeholder that lets the auth chain be built before its HTTP client exists. Calling get on it
  // before initialize sets its delegate throws IllegalStateException.
  private Provider<OkHttpClient> provideOkHttpClientWithAuthenticatorProvider;

  private Provider<Flowable<AuthRetrofitService>> provideAuthRetrofitService$authentication_impl_releaseProvider;

  private Provider<SocialLoginErrorStateMapper> socialLoginErrorStateMapperProvider;

  private Provider<VerifyEmailErrorStateMapper> verifyEmailErrorStateMapperProvider;

  private Provider<InitEmailLoginErrorStateMapper> initEmailLoginErrorStateMapperProvider;

  private Provider<LoginWithEmailErrorStateMapper> loginWithEmailErrorStateMapperProvider;

  private Provider<LoginAnonymousErrorStateMapper> loginAnonymousErrorStateMapperProvider;

  private Provider<UpdateUserDetailsErrorStateMapper> updateUserDetailsErrorStateMapperProvider;

  private Provider<SetUserDetailsRequestPayloadMapper> setUserDetailsRequestPayloadMapperProvider;

  private Provider<FinalizeUserDetailsErrorStateMapper> finalizeUserDetailsErrorStateMapperProvider;

  private Provider<AuthV2Repository> authV2RepositoryProvider;

  private Provider<TokenPreferences> tokenPreferencesProvider;

  private Provider<AuthV2Api> authV2ApiProvider;

  private Provider<BearerRefreshTokenAuthenticator> bearerRefreshTokenAuthenticatorProvider;

  private Provider<InterestsPreferences> interestsPreferencesProvider;

  private Provider<DefaultInterestsRepository> defaultInterestsRepositoryProvider;

  private Provider<DefaultPasswordValidator> defaultPasswordValidatorProvider;

  private Provider<DefaultUsernameValidator> defaultUsernameValidatorProvider;

  private Provider<AuthAccountManagementUriProvider> authAccountManagementUriProvider;

  private Provider<AppInfo> provideAppInfoProvider;

  private Provider<ZwizzArmyKnifeRetrofitService> provideZwizzArmyKnifeServiceProvider;

  private Provider<UserProperties> provideUserPropertiesProvider;

  private Provider<SignerV3Interceptor> signerV3InterceptorProvider;

  private Provider<InitialNavigationInteractor> initialNavigationInteractorProvider;

  private Provider<InitialNavigationPhaseHolder> initialNavigationPhaseHolderProvider;

  private Provider<AppsFlyerAppHook> appsFlyerAppHookProvider;

  private Provider<NavStateRestorer> provideNavStateRestorerProvider;

  private Provider<SyncableMarketingConfigUpdater> syncableMarketingConfigUpdaterProvider;

  private Provider<SearchPreFetchAppHook> searchPreFetchAppHookProvider;

  private Provider<LandingPreFetchAppHook> landingPreFetchAppHookProvider;

  private Provider<ExperimentLogger> experimentLoggerProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  // Maps each view-model class to a provider, not an instance. The MainViewModel factory is
  // unscoped, so each request through the view-model factory yields a new MainViewModel.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Cached without a lock and injected into both SplashFragment and MainActivity. Both then
  // resolve view models through the same map.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<AppLifecycleLogger> appLifecycleLoggerProvider;

  private Provider<AppLifecycleLoggingManager> appLifecycleLoggingManagerProvider;

  // Stores the APIs before initialize so the helper methods can use them. The adapters built in
  // initialize capture the same API objects through the parameters.
  private DaggerAppComponent(ConfigApi configApi, NetworkApi networkApi, CoreApi coreApi) {
    this.configApi = configApi;
    this.coreApi = coreApi;
    this.networkApi = networkApi;
    // Must stay the constructor's last step. Every provider field is null until this returns, so
    // no method may be called from inside initialize.
    initialize(configApi, networkApi, coreApi);

  }

  // The constructor is private, so this factory is the only entry point. Its create method rejects
  // a null for any of the three APIs before building.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Unscoped: every appHooks call builds a new hook around the stored ConfigApi and the schedulers
  // current at that moment.
  private ConfigAppHook configAppHook() {
    return new ConfigAppHook(configApi, Preconditions.checkNotNullFromComponent(coreApi.schedulers()));
  }

  // Calls the module's static method directly instead of provideAppInfoProvider. Each call
  // therefore builds a fresh AppInfo from the current context.
  private AppInfo appInfo() {
    return AppInfoModule_Companion_ProvideAppInfoFactory.provideAppInfo(Preconditions.checkNotNullFromComponent(coreApi.context()));
  }

  // Reads two providers assigned late in initialize: the service from the network module and the
  // top activity provider. Both are cached, so repeated hooks share them, while AppInfo is rebuilt
  // on each call.
  private ConfigRetryAppHook configRetryAppHook() {
    return new ConfigRetryAppHook(configApi, provideZwizzArmyKnifeServiceProvider.get(), Preconditions.checkNotNullFromComponent(coreApi.context()), appInfo(), Preconditions.checkNotNullFromComponent(coreApi.schedulers()), topActivityProvider.get());
  }

  // The gate, loggers and logger passed here come from the DoubleCheck chain built in initialize,
  // so this hook and every injected EventLogger share one chain. The scalar inputs (config, ID,
  // terms, build info, context, client) are read from the APIs at the time of the call.
  private EventAppHook eventAppHook() {
    return new EventAppHook(Preconditions.checkNotNullFromComponent(configApi.config()), Preconditions.checkNotNullFromComponent(coreApi.solbenoId()), Preconditions.checkNotNullFromComponent(configApi.termsOfService()), provideEventGateProvider.get(), provideEventLoggersProvider.get(), provideEventLoggerProvider.get(), Preconditions.checkNotNullFromComponent(coreApi.buildInfo()), provideSubscriptionApiProvider.get(), Preconditions.checkNotNullFromComponent(networkApi.httpClient()), bindEventLoggerState$app_releaseProvider.get(), provideUserPropertiesProvider.get(), Preconditions.checkNotNullFromComponent(coreApi.context()), signerV3InterceptorProvider.get(), Preconditions.checkNotNullFromComponent(networkApi.httpClient()));
  }

  // Uses the shared preferences object together with config, ID and build info read at the time of
  // the call.
  private DiagReceiverAppHook diagReceiverAppHook() {
    return new DiagReceiverAppHook(Preconditions.checkNotNullFromComponent(configApi.config()), Preconditions.checkNotNullFromComponent(coreApi.solbenoId()), defaultAppPreferencesProvider.get(), Preconditions.checkNotNullFromComponent(coreApi.buildInfo()));
  }

  // DoubleCheck.lazy defers both lookups until the hook first calls get, then keeps the first
  // result. The unscoped interactor is built at most once per hook, and terms of service are read
  // from configApi at that first get, not when the hook is made.
  private PendingPurchaseAppHook pendingPurchaseAppHook() {
    return new PendingPurchaseAppHook(DoubleCheck.lazy(bindAuthorisationInteractorProvider), DoubleCheck.lazy(termsOfServiceProvider));
  }

  // Every input except the config and terms of service is scoped. Repeated calls therefore wire
  // new hooks to the same marketing automation, updater and event objects.
  private MarketingAppHook marketingAppHook() {
    return new MarketingAppHook(Preconditions.checkNotNullFromComponent(configApi.config()), Preconditions.checkNotNullFromComponent(configApi.termsOfService()), provideSubscriptionApiProvider.get(), provideEventLoggerHooksProvider.get(), bindEventLoggerState$app_releaseProvider.get(), provideMarketingAutomationProvider.get(), syncableMarketingConfigUpdaterProvider.get());
  }

  // Needs only build info, read from coreApi at the time of the call.
  private PushTokenDebugLoggerAppHook pushTokenDebugLoggerAppHook() {
    return new PushTokenDebugLoggerAppHook(Preconditions.checkNotNullFromComponent(coreApi.buildInfo()));
  }

  // Shares the experiment logger, cached without a lock, and the preferences object with the rest
  // of the graph.
  private ExperimentLoggingAppHook experimentLoggingAppHook() {
    return new ExperimentLoggingAppHook(Preconditions.checkNotNullFromComponent(configApi.config()), experimentLoggerProvider.get(), defaultAppPreferencesProvider.get(), Preconditions.checkNotNullFromComponent(coreApi.schedulers()));
  }

  // Shares the DoubleCheck-scoped AuthV2Api. Building it resolves the auth chain, which only works
  // once initialize has set the client delegate.
  private AuthAppHook authAppHook() {
    return new AuthAppHook(authV2ApiProvider.get());
  }

  // Built afresh for each MainActivity injection. The ad unit repository and ad consent it
  // receives are cached, so all initializers act on the same ones.
  private MoPubAdsInitializer moPubAdsInitializer() {
    return new MoPubAdsInitializer(Preconditions.checkNotNullFromComponent(coreApi.buildInfo()), Preconditions.checkNotNullFromComponent(coreApi.schedulers()), configAdUnitRepositoryProvider.get(), moPubAdConsentProvider.get(), provideEventLoggerProvider.get());
  }

  @SuppressWarnings("KotlinInternal")
  private void initialize(final ConfigApi configApi, final NetworkApi networkApi,
      final CoreApi coreApi) {
    // Adapters are assigned first because most factories below take them. A factory captures a
    // provider field's current value when it is created, so a field still unassigned at that point
    // would be passed as null.
    this.contextProvider = new ContextProvider(coreApi);
    this.lookupAppInfoProvider = LookupModule_Companion_LookupAppInfoFactory.create(contextProvider);
    this.schedulersProvider = new SchedulersProvider(coreApi);
    this.buildInfoProvider = new BuildInfoProvider(coreApi);
    // Its factory reads context and build info through their adapters only when the instance is
    // first built.
    this.defaultAppPreferencesProvider = DoubleCheck.provider(DefaultAppPreferences_Factory.create(contextProvider, buildInfoProvider));
    this.toasterImplProvider = DoubleCheck.provider(ToasterImpl_Factory.create(contextProvider));
    this.httpClientProvider = new HttpClientProvider(networkApi);
    this.interceptorsProvider = new InterceptorsProvider(networkApi);
    this.headerInterceptorProvider = new HeaderInterceptorProvider(networkApi);
    // Assigned before the nav component, which receives it. The raw (Provider) cast on the next
    // line widens the concrete provider type to the one the factory declares, as the other raw
    // casts in this method do.
    this.topActivityProvider = DoubleCheck.provider(TopActivityProvider_Factory.create());
    this.provideNavComponentProvider = DoubleCheck.provider(NavigationModule_Companion_ProvideNavComponentFactory.create(contextProvider, (Provider) topActivityProvider));
    this.provideNavigatorProvider = SingleCheck.provider(NavigationModule_Companion_ProvideNavigatorFactory.create(provideNavComponentProvider));
    this.networksProvider = new RxNetworksProvider(networkApi);
    // One media API per component, built from context, build info and the base HTTP client on
    // first get.
    this.provideMediaApiProvider = DoubleCheck.provider(MediaModule_Companion_ProvideMediaApiFactory.create(contextProvider, buildInfoProvider, httpClientProvider));
    // Returns the same ConfigApi on every get. InstanceFactory rejects null, which Factory.create
    // has already ruled out.
    this.configApiProvider = InstanceFactory.create(configApi);
    this.bindAuthorisationInteractorProvider = AuthorisationInteractorModule_Companion_BindAuthorisationInteractorFactory.create(contextProvider);
    // Event chain in dependency order: loggers, then a gate over them, hooks over the gate, and
    // the logger over the hooks. All four are DoubleCheck scoped, so one gate and one logger serve
    // every consumer.
    this.provideEventLoggersProvider = DoubleCheck.provider(EventModule_Companion_ProvideEventLoggersFactory.create());
    this.provideEventGateProvider = DoubleCheck.provider(EventModule_Companion_ProvideEventGateFactory.create(provideEventLoggersProvider));
    this.provideEventLoggerHooksProvider = DoubleCheck.provider(EventModule_Companion_ProvideEventLoggerHooksFactory.create(provideEventGateProvider));
    this.provideEventLoggerProvider = DoubleCheck.provider(EventModule_Companion_ProvideEventLoggerFactory.create(provideEventLoggerHooksProvider));
    this.provideSubscriptionApiProvider = DoubleCheck.provider(SubscriptionModule_Companion_ProvideSubscriptionApiFactory.create(contextProvider));
    this.solbenoIdProvider = new SolbenoIdProvider(coreApi);
    // Both interceptor factories are unscoped. Each service below that takes them gets a new
    // interceptor per get, built over the shared subscription API and the same ConfigApi.
    this.defaultSubscriptionTokenInterceptorProvider = DefaultSubscriptionTokenInterceptor_Factory.create(provideSubscriptionApiProvider, configApiProvider);
    this.defaultExperimentIdInterceptorProvider = DefaultExperimentIdInterceptor_Factory.create(configApiProvider);
    // Unscoped: each get builds a Moshi from the context. Objects holding a scoped result
    // (services, error mappers) keep whichever Moshi they received first.
    this.provideMoshiProvider = JsonModule_Companion_ProvideMoshiFactory.create(contextProvider);
    // The service factories share one input list: base client, header interceptor,
    // subscription-token and experiment-ID interceptors, the interceptor bundle, Moshi and
    // ConfigApi. This one also takes the event logger. DoubleCheck builds each Flowable once.
    this.provideEpisodesServiceProvider = DoubleCheck.provider(EpisodeRepositoryModule_Companion_ProvideEpisodesServiceFactory.create(httpClientProvider, headerInterceptorProvider, (Provider) defaultSubscriptionTokenInterceptorProvider, (Provider) defaultExperimentIdInterceptorProvider, interceptorsProvider, provideMoshiProvider, configApiProvider, provideEventLoggerProvider));
    this.provideEpisodeMetaServiceProvider = DoubleCheck.provider(EpisodeRepositoryModule_Companion_ProvideEpisodeMetaServiceFactory.create(httpClientProvider, headerInterceptorProvider, (Provider) defaultSubscriptionTokenInterceptorProvider, (Provider) defaultExperimentIdInterceptorProvider, interceptorsProvider, provideMoshiProvider, configApiProvider));
    // Cached without a lock. The same repository backs episode progress and EpisodeRepository
    // lookups.
    this.defaultEpisodeRepositoryProvider = SingleCheck.provider(DefaultEpisodeRepository_Factory.create(configApiProvider, provideEpisodesServiceProvider, provideEpisodeMetaServiceProvider));
    this.provideEpisodeProgressDatabaseProvider = DoubleCheck.provider(EpisodeProgressModule_Companion_ProvideEpisodeProgressDatabaseFactory.create(contextProvider));
    // One progress object per component. Lookups under EpisodeProgress, MainActivity and the
    // recommenders below all read the same store, which sits on the single scoped database.
    this.roomEpisodeProgressProvider = DoubleCheck.provider(RoomEpisodeProgress_Factory.create(schedulersProvider, (Provider) defaultEpisodeRepositoryProvider, provideEpisodeProgressDatabaseProvider));
    // Unscoped, but every recommender it builds wraps the single progress object, so they see the
    // same progress data.
    this.lastReadStoriesRecommenderProvider = LastReadStoriesRecommender_Factory.create((Provider) roomEpisodeProgressProvider);
    this.shortzMarketingLoggerProvider = SingleCheck.provider(ShortzMarketingLogger_Factory.create(provideEventLoggerProvider));
    this.subscriptionPricePlaceholdersGeneratorProvider = DoubleCheck.provider(SubscriptionPricePlaceholdersGenerator_Factory.create(schedulersProvider, provideSubscriptionApiProvider));
    // builder(1, 0) declares one single-element provider and no collection providers. Adding a
    // generator means raising the first count to match.
    this.setOfPlaceholdersGeneratorProvider = SetFactory.<PlaceholdersGenerator>builder(1, 0).addProvider((Provider) subscriptionPricePlaceholdersGeneratorProvider).build();
    this.subscriptionInAppMessageValidatorProvider = SingleCheck.provider(SubscriptionInAppMessageValidator_Factory.create(provideSubscriptionApiProvider));
    // Same pattern: one validator, built once under SingleCheck, fed into a set that is rebuilt on
    // every get.
    this.setOfInAppMessageDisplayValidatorProvider = SetFactory.<InAppMessageDisplayValidator>builder(1, 0).addProvider((Provider) subscriptionInAppMessageValidatorProvider).build();
    this.provideInAppMessageFallbackUriResolverProvider = DoubleCheck.provider(MarketingConfigModule_Companion_ProvideInAppMessageFallbackUriResolverFactory.create());
    // Marketing automation needs media, the marketing logger, both sets and the fallback resolver.
    // All of them are assigned above, which this order requires.
    this.provideMarketingAutomationProvider = DoubleCheck.provider(MarketingConfigModule_Companion_ProvideMarketingAutomationFactory.create(contextProvider, provideMediaApiProvider, (Provider) shortzMarketingLoggerProvider, setOfPlaceholdersGeneratorProvider, setOfInAppMessageDisplayValidatorProvider, provideInAppMessageFallbackUriResolverProvider));
    // Adapter: each get reads termsOfService from configApi, so consumers holding this provider
    // see the current value rather than a snapshot.
    this.termsOfServiceProvider = new TermsOfServiceProvider(configApi);
    this.configAdUnitRepositoryProvider = SingleCheck.provider(ConfigAdUnitRepository_Factory.create(configApiProvider, schedulersProvider));
    // Unscoped: each BannerAdController lookup builds a new controller. All of those controllers
    // share the cached ad unit repository.
    this.moPubBannerAdControllerProvider = MoPubBannerAdController_Factory.create(contextProvider, schedulersProvider, provideEventLoggerProvider, (Provider) configAdUnitRepositoryProvider);
    this.moPubRewardedAdProvider = MoPubRewardedAd_Factory.create(buildInfoProvider);
    // The ad and ID generator go in as unscoped providers, so each get made inside the scoped
    // controller yields a new object. The controller itself exists once per component.
    this.moPubRewardedAdControllerProvider = DoubleCheck.provider(MoPubRewardedAdController_Factory.create(configApiProvider, buildInfoProvider, schedulersProvider, (Provider) moPubRewardedAdProvider, (Provider) configAdUnitRepositoryProvider, (Provider) RandomAdViewIdGenerator_Factory.create()));
    // Distinct from configApiProvider: this one returns AppConfig by calling configApi.config() on
    // each get.
    this.configProvider = new AppConfigProvider(configApi);
    // Built once, without a lock, from config, the base client and Moshi. The unscoped verifier on
    // the next line wraps this same service each time.
    this.provideAdViewVerifierServiceProvider = SingleCheck.provider(AdsModule_Companion_ProvideAdViewVerifierServiceFactory.create(configProvider, httpClientProvider, provideMoshiProvider));
    this.rewardedAdViewVerifierProvider = RewardedAdViewVerifier_Factory.create(provideAdViewVerifierServiceProvider);
    this.moPubAdConsentProvider = DoubleCheck.provider(MoPubAdConsent_Factory.create());
    // The story cache is scoped, yet it receives the unscoped interactor provider. The cache
    // decides when to build interactors from it.
    this.storyInMemoryCacheProvider = DoubleCheck.provider(StoryInMemoryCache_Factory.create(bindAuthorisationInteractorProvider));
    this.provideStoriesServiceProvider = DoubleCheck.provider(CoreDataModule_Companion_ProvideStoriesServiceFactory.create(httpClientProvider, headerInterceptorProvider, (Provider) defaultSubscriptionTokenInterceptorProvider, (Provider) defaultExperimentIdInterceptorProvider, interceptorsProvider, provideMoshiProvider, configApiProvider));
    this.provideModulesServiceProvider = DoubleCheck.provider(CoreDataModule_Companion_ProvideModulesServiceFactory.create(httpClientProvider, headerInterceptorProvider, (Provider) defaultSubscriptionTokenInterceptorProvider, (Provider) defaultExperimentIdInterceptorProvider, interceptorsProvider, provideMoshiProvider, configApiProvider));
    // Unscoped repository: each get builds a new one, but the story cache and both services inside
    // it are shared.
    this.defaultCoreDataRepositoryProvider = DefaultCoreDataRepository_Factory.create(contextProvider, storyInMemoryCacheProvider, (Provider) lastReadStoriesRecommenderProvider, provideStoriesServiceProvider, provideModulesServiceProvider);
    this.defaultDemographicsRepositoryProvider = DoubleCheck.provider(DefaultDemographicsRepository_Factory.create(contextProvider, schedulersProvider));
    this.ramOnboardingRepositoryProvider = DoubleCheck.provider(RamOnboardingRepository_Factory.create());
    // Unscoped resolver combining config, demographics, onboarding state and preferences. Each
    // landing repository gets its own resolver over those shared objects.
    this.landingPageIdResolverProvider = LandingPageIdResolver_Factory.create(configApiProvider, (Provider) defaultDemographicsRepositoryProvider, (Provider) ramOnboardingRepositoryProvider, (Provider) defaultAppPreferencesProvider);
    this.landingInMemoryCacheProvider = DoubleCheck.provider(LandingInMemoryCache_Factory.create());
    // Unlike the other services, which are DoubleCheck scoped, the landing service is cached
    // without a lock.
    this.provideLandingRetrofitServiceProvider = SingleCheck.provider(CoreDataModule_Companion_ProvideLandingRetrofitServiceFactory.create(httpClientProvider, headerInterceptorProvider, (Provider) defaultSubscriptionTokenInterceptorProvider, (Provider) defaultExperimentIdInterceptorProvider, interceptorsProvider, provideMoshiProvider, configApiProvider));
    this.cachedFirstPageLandingRepositoryProvider = CachedFirstPageLandingRepository_Factory.create(contextProvider, landingPageIdResolverProvider, landingInMemoryCacheProvider, provideLandingRetrofitServiceProvider);
    this.storySearchInMemoryCacheProvider = DoubleCheck.provider(StorySearchInMemoryCache_Factory.create());
    // Unscoped: each SearchRepository lookup and the search prefetch hook get separate
    // repositories that share the search cache and the stories service.
    this.cachedFirstPageSearchRepositoryProvider = CachedFirstPageSearchRepository_Factory.create(contextProvider, provideStoriesServiceProvider, storySearchInMemoryCacheProvider);
    // Uses the config snapshot provider, the bearer-authenticated HTTP client (a 401 refreshes the
    // token; it is set below, once the authenticator exists) and the unscoped Moshi. The result
    // is then cached without locking.
    this.provideOkHttpClientWithAuthenticatorProvider = new DelegateFactory<>();
    this.provideAuthRetrofitService$authentication_impl_releaseProvider = SingleCheck.provider(AuthApiModule_Companion_ProvideAuthRetrofitService$authentication_impl_releaseFactory.create(configProvider, provideOkHttpClientWithAuthenticatorProvider, provideMoshiProvider));
    // Each error mapper is DoubleCheck scoped over the unscoped Moshi, so a mapper keeps the Moshi
    // built at its own first get.
    this.socialLoginErrorStateMapperProvider = DoubleCheck.provider(SocialLoginErrorStateMapper_Factory.create(provideMoshiProvider));
    this.verifyEmailErrorStateMapperProvider = DoubleCheck.provider(VerifyEmailErrorStateMapper_Factory.create(provideMoshiProvider));
    this.initEmailLoginErrorStateMapperProvider = DoubleCheck.provider(InitEmailLoginErrorStateMapper_Factory.create(provideMoshiProvider));
    this.loginWithEmailErrorStateMapperProvider = DoubleCheck.provider(LoginWithEmailErrorStateMapper_Factory.create(provideMoshiProvider));
    this.loginAnonymousErrorStateMapperProvider = DoubleCheck.provider(LoginAnonymousErrorStateMapper_Factory.create(provideMoshiProvider));
    this.updateUserDetailsErrorStateMapperProvider = DoubleCheck.provider(UpdateUserDetailsErrorStateMapper_Factory.create(provideMoshiProvider));
    this.setUserDetailsRequestPayloadMapperProvider = DoubleCheck.provider(SetUserDetailsRequestPayloadMapper_Factory.create(provideMoshiProvider));
    this.finalizeUserDetailsErrorStateMapperProvider = DoubleCheck.provider(FinalizeUserDetailsErrorStateMapper_Factory.create(provideMoshiProvider));
    // Unscoped repository: each get builds one over the shared service and mappers. The
    // user-details response mapper factory is created inline and is unscoped.
    this.authV2RepositoryProvider = AuthV2Repository_Factory.create(provideAuthRetrofitService$authentication_impl_releaseProvider, UserDetailsResponseMapper_Factory.create(), socialLoginErrorStateMapperProvider, verifyEmailErrorStateMapperProvider, initEmailLoginErrorStateMapperProvider, loginWithEmailErrorStateMapperProvider, loginAnonymousErrorStateMapperProvider, updateUserDetailsErrorStateMapperProvider, setUserDetailsRequestPayloadMapperProvider, finalizeUserDetailsErrorStateMapperProvider);
    this.tokenPreferencesProvider = TokenPreferences_Factory.create(contextProvider, schedulersProvider);
    // One AuthV2Api per component. The authenticator, the account URI provider, AuthApi lookups
    // and the auth hook all share it.
    this.authV2ApiProvider = DoubleCheck.provider(AuthV2Api_Factory.create(schedulersProvider, (Provider) authV2RepositoryProvider, tokenPreferencesProvider));
    // The authenticator gets both the API and the auth service provider. Its own client is the one
    // being resolved through the delegate, which forms the cycle closed next.
    this.bearerRefreshTokenAuthenticatorProvider = DoubleCheck.provider(BearerRefreshTokenAuthenticator_Factory.create((Provider) authV2ApiProvider, provideAuthRetrofitService$authentication_impl_releaseProvider));
    // Closes the cycle: client → authenticator → AuthV2Api → repository → auth service → client.
    // The delegate may be set only once. It must be set before anything calls get on the service
    // chain, which holds because nothing runs until the constructor returns.
    DelegateFactory.setDelegate(provideOkHttpClientWithAuthenticatorProvider, SingleCheck.provider(AuthApiModule_Companion_ProvideOkHttpClientWithAuthenticatorFactory.create(httpClientProvider, (Provider) bearerRefreshTokenAuthenticatorProvider)));
    this.interestsPreferencesProvider = SingleCheck.provider(InterestsPreferences_Factory.create(contextProvider));
    // One interests repository over the preferences store, which is cached without a lock. Lookups
    // and the landing prefetch hook share it.
    this.defaultInterestsRepositoryProvider = DoubleCheck.provider(DefaultInterestsRepository_Factory.create(interestsPreferencesProvider, schedulersProvider));
    this.defaultPasswordValidatorProvider = DoubleCheck.provider(DefaultPasswordValidator_Factory.create());
    this.defaultUsernameValidatorProvider = DoubleCheck.provider(DefaultUsernameValidator_Factory.create());
    // Cached without a lock. The account-management URI comes from the shared AuthV2Api and the
    // ConfigApi.
    this.authAccountManagementUriProvider = SingleCheck.provider(AuthAccountManagementUriProvider_Factory.create((Provider) authV2ApiProvider, configApiProvider));
    this.provideAppInfoProvider = AppInfoModule_Companion_ProvideAppInfoFactory.create(contextProvider);
    // Cached without a lock and read by the config-retry hook. It takes its own unscoped AppInfo
    // from the factory above.
    this.provideZwizzArmyKnifeServiceProvider = SingleCheck.provider(NetworkModule_Companion_ProvideZwizzArmyKnifeServiceFactory.create(httpClientProvider, provideAppInfoProvider));
    this.bindEventLoggerState$app_releaseProvider = DoubleCheck.provider(EventModule_Companion_BindEventLoggerState$app_releaseFactory.create());
    this.provideUserPropertiesProvider = DoubleCheck.provider(EventModule_Companion_ProvideUserPropertiesFactory.create());
    this.signerV3InterceptorProvider = SingleCheck.provider(SignerV3Interceptor_Factory.create(buildInfoProvider));
    this.initialNavigationInteractorProvider = SingleCheck.provider(InitialNavigationInteractor_Factory.create(configApiProvider, schedulersProvider));
    // The phase holder is DoubleCheck scoped, so the hook below and every MainViewModel share one
    // phase state over the single interactor.
    this.initialNavigationPhaseHolderProvider = DoubleCheck.provider(InitialNavigationPhaseHolder_Factory.create(initialNavigationInteractorProvider));
    // Scoped hook reading the event logger, preferences, navigator, terms and phase holder.
    // appHooks returns this same instance each time.
    this.appsFlyerAppHookProvider = DoubleCheck.provider(AppsFlyerAppHook_Factory.create(provideEventLoggerProvider, (Provider) defaultAppPreferencesProvider, provideNavigatorProvider, termsOfServiceProvider, initialNavigationPhaseHolderProvider));
    this.provideNavStateRestorerProvider = SingleCheck.provider(NavigationModule_Companion_ProvideNavStateRestorerFactory.create(provideNavComponentProvider));
    // The persistor wraps the restorer and the navigator, which both sit on the single nav
    // component, so saved state matches the live navigator.
    this.navigatorStatePersistorProvider = DoubleCheck.provider(NavigatorStatePersistor_Factory.create(provideNavStateRestorerProvider, provideNavigatorProvider));
    // Takes the ID and AppConfig through adapters that read the APIs on each get, plus the shared
    // automation and user properties.
    this.syncableMarketingConfigUpdaterProvider = DoubleCheck.provider(SyncableMarketingConfigUpdater_Factory.create(contextProvider, solbenoIdProvider, configProvider, schedulersProvider, provideUserPropertiesProvider, provideMarketingAutomationProvider));
    this.searchPreFetchAppHookProvider = DoubleCheck.provider(SearchPreFetchAppHook_Factory.create(schedulersProvider, cachedFirstPageSearchRepositoryProvider));
    // Scoped hook holding the unscoped landing repository and recommender providers, together with
    // the shared interests repository.
    this.landingPreFetchAppHookProvider = DoubleCheck.provider(LandingPreFetchAppHook_Factory.create(schedulersProvider, (Provider) lastReadStoriesRecommenderProvider, cachedFirstPageLandingRepositoryProvider, (Provider) defaultInterestsRepositoryProvider));
    this.experimentLoggerProvider = SingleCheck.provider(ExperimentLogger_Factory.create(provideEventLoggerProvider));
    this.mainViewModelProvider = MainViewModel_Factory.create(configApiProvider, initialNavigationPhaseHolderProvider);
    // builder(1) sizes the map for one entry. Registering another view model means adding a put
    // and raising the count.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(MainViewModel.class, (Provider) mainViewModelProvider).build();
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.appLifecycleLoggerProvider = AppLifecycleLogger_Factory.create(contextProvider, provideEventLoggerProvider, (Provider) defaultAppPreferencesProvider);
    // One lifecycle manager per component over an unscoped logger provider. Every logger it builds
    // shares the same event logger and preferences.
    this.appLifecycleLoggingManagerProvider = DoubleCheck.provider(AppLifecycleLoggingManager_Factory.create(provideSubscriptionApiProvider, provideMediaApiProvider, schedulersProvider, appLifecycleLoggerProvider));
  }

  @Override
  public Map<Class<?>, Provider<Object>> lookupComponents() {
    // Builds a new immutable map on each call. The size hint 41 equals the number of put calls.
    // ImmutableMap.build throws on a duplicate key, so each class may appear once. Values are
    // providers, so each entry keeps its binding's scope; Moshi uses a separate lookup factory,
    // not provideMoshiProvider.
    return ImmutableMap.<Class<?>, Provider<Object>>builderWithExpectedSize(41).put(Moshi.class, (Provider) LookupModule_Companion_LookupMoshiFactory.create()).put(AppInfo.class, lookupAppInfoProvider).put(RxSchedulers.class, (Provider) schedulersProvider).put(AppPreferences.class, (Provider) defaultAppPreferencesProvider).put(BuildInfo.class, (Provider) buildInfoProvider).put(Toaster.class, (Provider) toasterImplProvider).put(OkHttpClient.class, (Provider) httpClientProvider).put(Interceptors.class, (Provider) interceptorsProvider).put(HeaderInterceptor.class, (Provider) headerInterceptorProvider).put(ActivityProvider.class, (Provider) topActivityProvider).put(Navigator.class, (Provider) provideNavigatorProvider).put(RxNetworks.class, (Provider) networksProvider).put(MediaApi.class, (Provider) provideMediaApiProvider).put(ConfigApi.class, (Provider) configApiProvider).put(AuthorisationInteractor.class, (Provider) bindAuthorisationInteractorProvider).put(EventLogger.class, (Provider) provideEventLoggerProvider).put(SubscriptionApi.class, (Provider) provideSubscriptionApiProvider).put(SolbenoId.class, (Provider) solbenoIdProvider).put(SubscriptionTokenInterceptor.class, (Provider) defaultSubscriptionTokenInterceptorProvider).put(ExperimentIdInterceptor.class, (Provider) defaultExperimentIdInterceptorProvider).put(EpisodeProgress.class, (Provider) roomEpisodeProgressProvider).put(ProgressBasedRecommender.class, (Provider) lastReadStoriesRecommenderProvider).put(MarketingAutomation.class, (Provider) provideMarketingAutomationProvider).put(TermsOfService.class, (Provider) termsOfServiceProvider).put(BannerAdController.class, (Provider) moPubBannerAdControllerProvider).put(RewardedAdController.class, (Provider) moPubRewardedAdControllerProvider).put(AdViewVerifier.class, (Provider) rewardedAdViewVerifierProvider).put(AdConsent.class, (Provider) moPubAdConsentProvider).put(CoreDataRepository.class, (Provider) defaultCoreDataRepositoryProvider).put(LandingRepository.class, (Provider) cachedFirstPageLandingRepositoryProvider).put(SearchRepository.class, (Provider) cachedFirstPageSearchRepositoryProvider).put(AuthApi.class, (Provider) authV2ApiProvider).put(AuthRepository.class, (Provider) authV2RepositoryProvider).put(BearerAuthenticator.class, (Provider) bearerRefreshTokenAuthenticatorProvider).put(EpisodeRepository.class, (Provider) defaultEpisodeRepositoryProvider).put(InterestsRepository.class, (Provider) defaultInterestsRepositoryProvider).put(DemographicsRepository.class, (Provider) defaultDemographicsRepositoryProvider).put(PasswordValidator.class, (Provider) defaultPasswordValidatorProvider).put(UsernameValidator.class, (Provider) defaultUsernameValidatorProvider).put(AccountManagementUriProvider.class, (Provider) authAccountManagementUriProvider).put(OnboardingRepository.class, (Provider) ramOnboardingRepositoryProvider).build();
  }

  @Override
  public Set<AppHook> appHooks() {
    // ImmutableSet.of keeps this order and drops entries equal to an earlier one. Helper-built
    // hooks are new on every call, while the provider-backed hooks (the scoped hook over the event
    // logger and phase holder, the persistor, both prefetch hooks) are the same instances each
    // time.
    return ImmutableSet.<AppHook>of(configAppHook(), configRetryAppHook(), eventAppHook(), appsFlyerAppHookProvider.get(), diagReceiverAppHook(), pendingPurchaseAppHook(), navigatorStatePersistorProvider.get(), marketingAppHook(), pushTokenDebugLoggerAppHook(), searchPreFetchAppHookProvider.get(), landingPreFetchAppHookProvider.get(), experimentLoggingAppHook(), authAppHook());
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    injectSplashFragment(splashFragment);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  // Schedulers are read straight from coreApi at injection time. The view-model factory and
  // navigator are the cached, shared instances.
  private SplashFragment injectSplashFragment(SplashFragment instance) {
    SplashFragment_MembersInjector.injectSchedulers(instance, Preconditions.checkNotNullFromComponent(coreApi.schedulers()));
    SplashFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    SplashFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    return instance;
  }

  // Most fields get shared instances. The ads initializer is new per injection, and schedulers,
  // terms, build info and config are read from the APIs when this runs.
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    MainActivity_MembersInjector.injectAppPreferences(instance, defaultAppPreferencesProvider.get());
    MainActivity_MembersInjector.injectSchedulers(instance, Preconditions.checkNotNullFromComponent(coreApi.schedulers()));
    MainActivity_MembersInjector.injectConfigApi(instance, configApi);
    MainActivity_MembersInjector.injectEventLogger(instance, provideEventLoggerProvider.get());
    // A new initializer for each activity instance, built over the shared ad unit repository,
    // consent and event logger.
    MainActivity_MembersInjector.injectAdsInitializer(instance, moPubAdsInitializer());
    MainActivity_MembersInjector.injectAdConsent(instance, moPubAdConsentProvider.get());
    MainActivity_MembersInjector.injectToaster(instance, toasterImplProvider.get());
    MainActivity_MembersInjector.injectTermsOfService(instance, Preconditions.checkNotNullFromComponent(configApi.termsOfService()));
    MainActivity_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNullFromComponent(coreApi.buildInfo()));
    MainActivity_MembersInjector.injectSubscriptionApi(instance, provideSubscriptionApiProvider.get());
    MainActivity_MembersInjector.injectMediaApi(instance, provideMediaApiProvider.get());
    MainActivity_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(configApi.config()));
    MainActivity_MembersInjector.injectEpisodeProgress(instance, roomEpisodeProgressProvider.get());
    MainActivity_MembersInjector.injectLifecycleLoggingManager(instance, appLifecycleLoggingManagerProvider.get());
    MainActivity_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Stores the top-activity provider and the same persistor instance that appHooks exposes, so
  // both sides act on one navigation state.
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectActivityProvider(instance, topActivityProvider.get());
    MainApplication_MembersInjector.injectNavigatorStateController(instance, navigatorStatePersistorProvider.get());
    MainApplication_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    MainApplication_MembersInjector.injectEventLogger(instance, provideEventLoggerProvider.get());
    MainApplication_MembersInjector.injectAppPreferences(instance, defaultAppPreferencesProvider.get());
    MainApplication_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNullFromComponent(coreApi.buildInfo()));
    return instance;
  }

  // Rejects a null API up front, because the adapters and the InstanceFactory would otherwise fail
  // only when first used.
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(ConfigApi configApi, NetworkApi networkApi, CoreApi coreApi) {
      Preconditions.checkNotNull(configApi);
      Preconditions.checkNotNull(networkApi);
      Preconditions.checkNotNull(coreApi);
      return new DaggerAppComponent(configApi, networkApi, coreApi);
    }
  }

  // Adapter pattern shared by every nested provider class: hold the API and call it on each get,
  // caching nothing. A null from the API raises NullPointerException through
  // checkNotNullFromComponent.
  private static class ContextProvider implements Provider<Context> {
    private final CoreApi coreApi;

    ContextProvider(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public Context get() {
      // Not cached: each get asks coreApi again for the context.
      return Preconditions.checkNotNullFromComponent(coreApi.context());
    }
  }

  // Adapter for schedulers; each get calls coreApi.schedulers() with the same null check.
  private static class SchedulersProvider implements Provider<RxSchedulers> {
    private final CoreApi coreApi;

    SchedulersProvider(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(coreApi.schedulers());
    }
  }

  // Adapter for build info, read from coreApi on every get.
  private static class BuildInfoProvider implements Provider<BuildInfo> {
    private final CoreApi coreApi;

    BuildInfoProvider(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public BuildInfo get() {
      return Preconditions.checkNotNullFromComponent(coreApi.buildInfo());
    }
  }

  // Supplies the base OkHttpClient. The authenticated client is derived from it through the
  // delegate set in initialize.
  private static class HttpClientProvider implements Provider<OkHttpClient> {
    private final NetworkApi networkApi;

    HttpClientProvider(NetworkApi networkApi) {
      this.networkApi = networkApi;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(networkApi.httpClient());
    }
  }

  // Returns the network module's interceptor bundle, which every service factory receives.
  private static class InterceptorsProvider implements Provider<Interceptors> {
    private final NetworkApi networkApi;

    InterceptorsProvider(NetworkApi networkApi) {
      this.networkApi = networkApi;
    }

    @Override
    public Interceptors get() {
      return Preconditions.checkNotNullFromComponent(networkApi.interceptors());
    }
  }

  // Returns the header interceptor passed to each service factory.
  private static class HeaderInterceptorProvider implements Provider<HeaderInterceptor> {
    private final NetworkApi networkApi;

    HeaderInterceptorProvider(NetworkApi networkApi) {
      this.networkApi = networkApi;
    }

    @Override
    public HeaderInterceptor get() {
      return Preconditions.checkNotNullFromComponent(networkApi.headerInterceptor());
    }
  }

  // Adapter for network state. It is exposed only through the lookup map under RxNetworks.
  private static class RxNetworksProvider implements Provider<RxNetworks> {
    private final NetworkApi networkApi;

    RxNetworksProvider(NetworkApi networkApi) {
      this.networkApi = networkApi;
    }

    @Override
    public RxNetworks get() {
      return Preconditions.checkNotNullFromComponent(networkApi.networks());
    }
  }

  // Reads the ID from coreApi on each get. Used by the marketing config updater and by ID lookups.
  private static class SolbenoIdProvider implements Provider<SolbenoId> {
    private final CoreApi coreApi;

    SolbenoIdProvider(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public SolbenoId get() {
      return Preconditions.checkNotNullFromComponent(coreApi.solbenoId());
    }
  }

  // Reads terms of service from configApi on each get, so consumers holding this provider see its
  // current value.
  private static class TermsOfServiceProvider implements Provider<TermsOfService> {
    private final ConfigApi configApi;

    TermsOfServiceProvider(ConfigApi configApi) {
      this.configApi = configApi;
    }

    @Override
    public TermsOfService get() {
      return Preconditions.checkNotNullFromComponent(configApi.termsOfService());
    }
  }

  // Serves AppConfig, distinct from configApiProvider. The verifier service, auth service and
  // marketing updater read config through it.
  private static class AppConfigProvider implements Provider<AppConfig> {
    private final ConfigApi configApi;

    AppConfigProvider(ConfigApi configApi) {
      this.configApi = configApi;
    }

    @Override
    public AppConfig get() {
      return Preconditions.checkNotNullFromComponent(configApi.config());
    }
  }
}
