/*
 * Sets the injectable fields of a SettingsFragment that has already been constructed. The
 * constructor, or create, stores one provider per field. injectMembers then calls get() on each
 * provider in a fixed order and passes the value to a static method that assigns that one field,
 * which is why the fields cannot be private. The static methods are public, so code that already
 * holds a value can set a single field directly. Each @InjectedFieldSignature gives the fully
 * qualified field that its method writes.
 */
package net.solbeno.settings.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.core.api.SolbenoId;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventLogger;

/**
 * Injects the ten fields of a SettingsFragment.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  // One provider per field. The order is the same in the constructor parameters, in create and in
  // the assignments in injectMembers.
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<SolbenoId> solbenoIdProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<Toaster> toasterProvider;

  public SettingsFragment_MembersInjector(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<AuthApi> authApiProvider,
      Provider<SolbenoId> solbenoIdProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<Toaster> toasterProvider) {
    this.configApiProvider = configApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.authApiProvider = authApiProvider;
    this.solbenoIdProvider = solbenoIdProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.toasterProvider = toasterProvider;
  }

  // Same as calling the constructor, but returned as the MembersInjector interface, so callers see
  // only injectMembers.
  public static MembersInjector<SettingsFragment> create(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<AuthApi> authApiProvider,
      Provider<SolbenoId> solbenoIdProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<Toaster> toasterProvider) {
    return new SettingsFragment_MembersInjector(configApiProvider, schedulersProvider, imageLoaderProvider, buildInfoProvider, authApiProvider, solbenoIdProvider, eventLoggerProvider, navigatorProvider, vmFactoryProvider, toasterProvider);
  }

  // Fields are set from configApi down to toaster. If a provider's get() throws, the fields after
  // it stay unset. Whether a value is new or shared depends on how each provider was scoped.
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectConfigApi(instance, configApiProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectAuthApi(instance, authApiProvider.get());
    injectSolbenoId(instance, solbenoIdProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectToaster(instance, toasterProvider.get());
  }

  // The annotation string is package, class and field name, and it has to match the field assigned
  // below.
  @InjectedFieldSignature("net.solbeno.settings.ui.SettingsFragment.configApi")
  public static void injectConfigApi(SettingsFragment instance, ConfigApi configApi) {
    // A plain field write with no null check, so whatever the provider returned is stored as it
    // is.
    instance.configApi = configApi;
  }

  @InjectedFieldSignature("net.solbeno.settings.ui.SettingsFragment.schedulers")
  public static void injectSchedulers(SettingsFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.settings.ui.SettingsFragment.imageLoader")
  public static void injectImageLoader(SettingsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("net.solbeno.settings.ui.SettingsFragment.buildInfo")
  public static void injectBuildInfo(SettingsFragment instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  @InjectedFieldSignature("net.solbeno.settings.ui.SettingsFragment.authApi")
  public static void injectAuthApi(SettingsFragment instance, AuthApi authApi) {
    instance.authApi = authApi;
  }

  @InjectedFieldSignature("net.solbeno.settings.ui.SettingsFragment.solbenoId")
  public static void injectSolbenoId(SettingsFragment instance, SolbenoId solbenoId) {
    instance.solbenoId = solbenoId;
  }

  @InjectedFieldSignature("net.solbeno.settings.ui.SettingsFragment.eventLogger")
  public static void injectEventLogger(SettingsFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("net.solbeno.settings.ui.SettingsFragment.navigator")
  public static void injectNavigator(SettingsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.settings.ui.SettingsFragment.vmFactory")
  public static void injectVmFactory(SettingsFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.settings.ui.SettingsFragment.toaster")
  public static void injectToaster(SettingsFragment instance, Toaster toaster) {
    // To add an injected field, add a provider field, a parameter in both the constructor and
    // create, a line in injectMembers and a static method like this one.
    instance.toaster = toaster;
  }
}
