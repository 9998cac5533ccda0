/*
 * Fills the injected fields of an AudioEpisodeFragment that already exists. The nine providers are
 * stored at construction, or through create, and are read only when injectMembers runs. Each
 * provider is asked for a value once per call, and the result is written straight into the
 * matching fragment field through a static setter. The static setters can also be called on their
 * own to set a single field.
 */
package net.solbeno.shortz.episode.feature.audio.ui;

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
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class AudioEpisodeFragment_MembersInjector
    implements MembersInjector<AudioEpisodeFragment> {
  /**
   * Supplies the value written to the fragment's vmFactory. Like the other eight providers, it is
   * stored once and queried again on every injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider fails only later, when
   * injectMembers calls get() on it.
   */
  public AudioEpisodeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<Toaster> toasterProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.toasterProvider = toasterProvider;
    this.schedulersProvider = schedulersProvider;
    this.navigatorProvider = navigatorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.configApiProvider = configApiProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Does the same work as the constructor but returns the result typed as MembersInjector. The
   * parameter order must match the constructor's.
   */
  public static MembersInjector<AudioEpisodeFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<Toaster> toasterProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AudioEpisodeFragment_MembersInjector(vmFactoryProvider, toasterProvider, schedulersProvider, navigatorProvider, buildInfoProvider, preferencesProvider, eventLoggerProvider, configApiProvider, imageLoaderProvider);
  }

  /**
   * Runs the nine assignments in field order, and each get() happens right before its own
   * assignment. If the fourth provider (navigator) throws, vmFactory, toaster and schedulers are
   * already set and the remaining five stay untouched. A null instance throws NullPointerException
   * at the first assignment, after vmFactoryProvider.get() has already run.
   */
  @Override
  public void injectMembers(AudioEpisodeFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
    injectToaster(instance, toasterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectConfigApi(instance, configApiProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The annotation records the target field as a fully qualified string. The direct write needs
   * vmFactory to stay non-private in this package. Renaming the field breaks this assignment at
   * compile time, and the string must then be changed to match.
   */
  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment.vmFactory")
  public static void injectVmFactory(AudioEpisodeFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment.toaster")
  public static void injectToaster(AudioEpisodeFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment.schedulers")
  public static void injectSchedulers(AudioEpisodeFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment.navigator")
  public static void injectNavigator(AudioEpisodeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment.buildInfo")
  public static void injectBuildInfo(AudioEpisodeFragment instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment.preferences")
  public static void injectPreferences(AudioEpisodeFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment.eventLogger")
  public static void injectEventLogger(AudioEpisodeFragment instance, EventLogger eventLogger) {
    // Follows the same pattern as the other setters: a plain field write with no check, so passing
    // null leaves the fragment's eventLogger null.
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment.configApi")
  public static void injectConfigApi(AudioEpisodeFragment instance, ConfigApi configApi) {
    instance.configApi = configApi;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment.imageLoader")
  public static void injectImageLoader(AudioEpisodeFragment instance, ImageLoader imageLoader) {
    // imageLoader is the last field injectMembers sets, so it holds the injected value only once
    // the whole call has finished.
    instance.imageLoader = imageLoader;
  }
}
