/*
 * Fills the ten dependency fields of a TextEpisodeFragment from ten providers. The constructor and
 * create() only store the providers; nothing is resolved until injectMembers() runs, which pulls
 * one value from each provider in declaration order and writes it through a matching static inject
 * method. Those static methods can also set a single field directly, bypassing the providers.
 * Whether the fragment receives shared or fresh objects depends on the providers, since each
 * injectMembers() call invokes get() on all of them again.
 */
package net.solbeno.shortz.episode.feature.text.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialogLauncher;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class TextEpisodeFragment_MembersInjector implements MembersInjector<TextEpisodeFragment> {
  /**
   * Each field is a provider held for the injector's lifetime; its get() is called once per
   * injectMembers() invocation.
   */
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<ImagePreviewDialogLauncher> imagePreviewDialogLauncherProvider;

  /**
   * Stores the providers without calling them, so building an injector resolves no dependencies.
   * All ten parameters have different Provider type arguments, so passing two of them in swapped
   * positions fails type checking.
   */
  public TextEpisodeFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Toaster> toasterProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Navigator> navigatorProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<AppPreferences> preferencesProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<ConfigApi> configApiProvider,
      Provider<ImagePreviewDialogLauncher> imagePreviewDialogLauncherProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.toasterProvider = toasterProvider;
    this.schedulersProvider = schedulersProvider;
    this.navigatorProvider = navigatorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.configApiProvider = configApiProvider;
    this.imagePreviewDialogLauncherProvider = imagePreviewDialogLauncherProvider;
  }

  /**
   * Delegates to the constructor with the same arguments in the same order, returning the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<TextEpisodeFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Toaster> toasterProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Navigator> navigatorProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<AppPreferences> preferencesProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<ConfigApi> configApiProvider,
      Provider<ImagePreviewDialogLauncher> imagePreviewDialogLauncherProvider) {
    return new TextEpisodeFragment_MembersInjector(vmFactoryProvider, imageLoaderProvider, toasterProvider, schedulersProvider, navigatorProvider, buildInfoProvider, preferencesProvider, eventLoggerProvider, configApiProvider, imagePreviewDialogLauncherProvider);
  }

  /**
   * Each line resolves one provider and assigns its value before moving on, so the fields are set
   * in this fixed order. If instance is null, vmFactoryProvider.get() still runs first, and the
   * NullPointerException then arises in injectVmFactory, leaving all later providers unqueried. An
   * exception from any provider likewise stops injection part-way, with earlier fields already
   * assigned.
   */
  @Override
  public void injectMembers(TextEpisodeFragment instance) {
    // The view-model factory is resolved and stored first, before any other dependency is fetched.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectToaster(instance, toasterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectConfigApi(instance, configApiProvider.get());
    injectImagePreviewDialogLauncher(instance, imagePreviewDialogLauncherProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the fragment field that this method writes.
   * The method assigns the field directly, so that field must be accessible from this package and
   * not private.
   */
  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment.vmFactory")
  public static void injectVmFactory(TextEpisodeFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * Plain field assignment: the passed value, including null, replaces whatever the fragment held
   * before.
   */
  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment.imageLoader")
  public static void injectImageLoader(TextEpisodeFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment.toaster")
  public static void injectToaster(TextEpisodeFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment.schedulers")
  public static void injectSchedulers(TextEpisodeFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment.navigator")
  public static void injectNavigator(TextEpisodeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment.buildInfo")
  public static void injectBuildInfo(TextEpisodeFragment instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  /**
   * Each of these single-field methods has the same shape: it writes one fragment field and
   * returns nothing, with no checks on the value.
   */
  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment.preferences")
  public static void injectPreferences(TextEpisodeFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment.eventLogger")
  public static void injectEventLogger(TextEpisodeFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment.configApi")
  public static void injectConfigApi(TextEpisodeFragment instance, ConfigApi configApi) {
    instance.configApi = configApi;
  }

  /**
   * Last field set by injectMembers(); once this returns, every injected field of the fragment has
   * been written in that call.
   */
  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment.imagePreviewDialogLauncher")
  public static void injectImagePreviewDialogLauncher(TextEpisodeFragment instance,
      ImagePreviewDialogLauncher imagePreviewDialogLauncher) {
    instance.imagePreviewDialogLauncher = imagePreviewDialogLauncher;
  }
}
