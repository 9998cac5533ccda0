/*
 * Populates sixteen dependency fields on an existing MainActivity instance. The constructor and
 * create() store one provider per field without resolving any of them. injectMembers then resolves
 * the providers one at a time and writes each result into the activity through a static setter,
 * one setter per field, each labelled with the full name of the field it targets. The setters are
 * public and static, so a single field can also be set by hand without a full injection pass.
 */
package net.solbeno.shortz.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;
import net.solbeno.config.api.AppConfig;
import net.solbeno.config.api.ConfigApi;
import net.solbeno.config.api.TermsOfService;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.media.api.MediaApi;
import net.solbeno.nav.api.Navigator;
import net.solbeno.shortz.ads.AdConsent;
import net.solbeno.shortz.ads.AdsInitializer;
import net.solbeno.shortz.log.applifecycle.AppLifecycleLoggingManager;
import net.solbeno.subscription.SubscriptionApi;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each of the sixteen provider fields is final and is read only inside injectMembers. One
   * injector can therefore be reused across activity instances, with every pass asking the
   * providers anew.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ConfigApi> configApiProvider;

  /**
   * EventLogger is also requested by SearchLogger_Factory and ExperimentLogger_Factory. Whether
   * they receive the same instance as this activity depends on the provider's scoping, which this
   * class does not control.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AdsInitializer> adsInitializerProvider;

  private final Provider<AdConsent> adConsentProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<TermsOfService> termsOfServiceProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<MediaApi> mediaApiProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<AppLifecycleLoggingManager> lifecycleLoggingManagerProvider;

  /**
   * Typed as ViewModelFactory, whereas SearchFragment_MembersInjector takes the AndroidX
   * ViewModelProvider.Factory, so the two injectors depend on different binding keys.
   */
  private final Provider<ViewModelFactory> vmFactoryProvider;

  /**
   * Every parameter has a distinct type, so a swapped argument fails to compile. No provider is
   * called here, so constructing the injector resolves nothing.
   */
  public MainActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<ConfigApi> configApiProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<AdsInitializer> adsInitializerProvider, Provider<AdConsent> adConsentProvider,
      Provider<Toaster> toasterProvider, Provider<TermsOfService> termsOfServiceProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<MediaApi> mediaApiProvider, Provider<AppConfig> appConfigProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<AppLifecycleLoggingManager> lifecycleLoggingManagerProvider,
      Provider<ViewModelFactory> vmFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.schedulersProvider = schedulersProvider;
    this.configApiProvider = configApiProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.adsInitializerProvider = adsInitializerProvider;
    this.adConsentProvider = adConsentProvider;
    this.toasterProvider = toasterProvider;
    this.termsOfServiceProvider = termsOfServiceProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.mediaApiProvider = mediaApiProvider;
    this.appConfigProvider = appConfigProvider;
    this.episodeProgressProvider = episodeProgressProvider;
    this.lifecycleLoggingManagerProvider = lifecycleLoggingManagerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<MainActivity>, hiding the concrete class from
   * callers. It passes its sixteen providers straight through to the constructor in the same
   * order.
   */
  public static MembersInjector<MainActivity> create(Provider<Navigator> navigatorProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<ConfigApi> configApiProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<AdsInitializer> adsInitializerProvider, Provider<AdConsent> adConsentProvider,
      Provider<Toaster> toasterProvider, Provider<TermsOfService> termsOfServiceProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<MediaApi> mediaApiProvider, Provider<AppConfig> appConfigProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<AppLifecycleLoggingManager> lifecycleLoggingManagerProvider,
      Provider<ViewModelFactory> vmFactoryProvider) {
    return new MainActivity_MembersInjector(navigatorProvider, appPreferencesProvider, schedulersProvider, configApiProvider, eventLoggerProvider, adsInitializerProvider, adConsentProvider, toasterProvider, termsOfServiceProvider, buildInfoProvider, subscriptionApiProvider, mediaApiProvider, appConfigProvider, episodeProgressProvider, lifecycleLoggingManagerProvider, vmFactoryProvider);
  }

  /**
   * Each provider is resolved exactly once per call and its result assigned at once, so the order
   * below is also the order in which dependencies are obtained. Calling this twice on one activity
   * resolves all sixteen again and overwrites every field.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectConfigApi(instance, configApiProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectAdsInitializer(instance, adsInitializerProvider.get());
    injectAdConsent(instance, adConsentProvider.get());
    injectToaster(instance, toasterProvider.get());
    injectTermsOfService(instance, termsOfServiceProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectSubscriptionApi(instance, subscriptionApiProvider.get());
    injectMediaApi(instance, mediaApiProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectEpisodeProgress(instance, episodeProgressProvider.get());
    injectLifecycleLoggingManager(instance, lifecycleLoggingManagerProvider.get());
    // Written last: if any earlier provider throws, vmFactory and every field after the failing
    // call keep the value they held before injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * The annotation string names the exact MainActivity field this setter writes; the plain
   * assignment compiles only while that field stays non-private with a matching type.
   */
  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.navigator")
  public static void injectNavigator(MainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.appPreferences")
  public static void injectAppPreferences(MainActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.schedulers")
  public static void injectSchedulers(MainActivity instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.configApi")
  public static void injectConfigApi(MainActivity instance, ConfigApi configApi) {
    instance.configApi = configApi;
  }

  /**
   * No null check is made: whatever value is passed, null included, is stored as it is, the same
   * as in every other setter here.
   */
  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.eventLogger")
  public static void injectEventLogger(MainActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * Like every setter here, it only stores the reference and invokes nothing on it.
   */
  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.adsInitializer")
  public static void injectAdsInitializer(MainActivity instance, AdsInitializer adsInitializer) {
    instance.adsInitializer = adsInitializer;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.adConsent")
  public static void injectAdConsent(MainActivity instance, AdConsent adConsent) {
    instance.adConsent = adConsent;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.toaster")
  public static void injectToaster(MainActivity instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.termsOfService")
  public static void injectTermsOfService(MainActivity instance, TermsOfService termsOfService) {
    instance.termsOfService = termsOfService;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.buildInfo")
  public static void injectBuildInfo(MainActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.subscriptionApi")
  public static void injectSubscriptionApi(MainActivity instance,
      SubscriptionApi subscriptionApi) {
    instance.subscriptionApi = subscriptionApi;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.mediaApi")
  public static void injectMediaApi(MainActivity instance, MediaApi mediaApi) {
    instance.mediaApi = mediaApi;
  }

  /**
   * appConfig and configApi are separate fields with separate types, AppConfig and ConfigApi, each
   * filled from its own provider.
   */
  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.appConfig")
  public static void injectAppConfig(MainActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.episodeProgress")
  public static void injectEpisodeProgress(MainActivity instance,
      EpisodeProgress episodeProgress) {
    instance.episodeProgress = episodeProgress;
  }

  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.lifecycleLoggingManager")
  public static void injectLifecycleLoggingManager(MainActivity instance,
      AppLifecycleLoggingManager lifecycleLoggingManager) {
    instance.lifecycleLoggingManager = lifecycleLoggingManager;
  }

  /**
   * Last of the sixteen setters, matching the final call in injectMembers. Adding an injected
   * field means adding a provider field, a constructor parameter and a create() parameter, an
   * injectMembers call and a setter like this one.
   */
  @InjectedFieldSignature("net.solbeno.shortz.ui.main.MainActivity.vmFactory")
  public static void injectVmFactory(MainActivity instance, ViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
