package net.solbeno.story;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.story.button.StoryContinueButtonsBinder;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.ui.core.share.ContentSharer;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoryFragment_MembersInjector implements MembersInjector<StoryFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ContentSharer> shareHelperProvider;

  private final Provider<StoryContinueButtonsBinder> buttonsBinderProvider;

  // Providers are stored without a null check; a null one fails only when injectMembers calls it.
  public StoryFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider, Provider<EpisodeProgress> episodeProgressProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<ContentSharer> shareHelperProvider,
      Provider<StoryContinueButtonsBinder> buttonsBinderProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.toasterProvider = toasterProvider;
    this.navigatorProvider = navigatorProvider;
    this.episodeProgressProvider = episodeProgressProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulersProvider = schedulersProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.buttonsBinderProvider = buttonsBinderProvider;
  }

  public static MembersInjector<StoryFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider, Provider<EpisodeProgress> episodeProgressProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<ContentSharer> shareHelperProvider,
      Provider<StoryContinueButtonsBinder> buttonsBinderProvider) {
    return new StoryFragment_MembersInjector(vmFactoryProvider, imageLoaderProvider, toasterProvider, navigatorProvider, episodeProgressProvider, buildInfoProvider, eventLoggerProvider, schedulersProvider, shareHelperProvider, buttonsBinderProvider);
  }

  // Each field gets a value from its provider on every call, so unscoped bindings give new objects
  // per injection.
  @Override
  public void injectMembers(StoryFragment instance) {
    // The view model factory is typed as the lifecycle interface, so any ViewModelProvider.Factory
    // fits this field.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectToaster(instance, toasterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEpisodeProgress(instance, episodeProgressProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
    injectButtonsBinder(instance, buttonsBinderProvider.get());
  }

  /**
   * Injects the given value into the {@code vmFactory} field defined within the
   * {@link net.solbeno.story.StoryFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.story.StoryFragment.vmFactory")
  public static void injectVmFactory(StoryFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * Injects the given value into the {@code imageLoader} field defined within the
   * {@link net.solbeno.story.StoryFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.story.StoryFragment.imageLoader")
  public static void injectImageLoader(StoryFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Injects the given value into the {@code toaster} field defined within the
   * {@link net.solbeno.story.StoryFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.story.StoryFragment.toaster")
  public static void injectToaster(StoryFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  /**
   * Injects the given value into the {@code navigator} field defined within the
   * {@link net.solbeno.story.StoryFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.story.StoryFragment.navigator")
  public static void injectNavigator(StoryFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Injects the given value into the {@code episodeProgress} field defined within the
   * {@link net.solbeno.story.StoryFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.story.StoryFragment.episodeProgress")
  public static void injectEpisodeProgress(StoryFragment instance,
      EpisodeProgress episodeProgress) {
    instance.episodeProgress = episodeProgress;
  }

  /**
   * Injects the given value into the {@code buildInfo} field defined within the
   * {@link net.solbeno.story.StoryFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.story.StoryFragment.buildInfo")
  public static void injectBuildInfo(StoryFragment instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  /**
   * Injects the given value into the {@code eventLogger} field defined within the
   * {@link net.solbeno.story.StoryFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.story.StoryFragment.eventLogger")
  public static void injectEventLogger(StoryFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * Injects the given value into the {@code schedulers} field defined within the
   * {@link net.solbeno.story.StoryFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.story.StoryFragment.schedulers")
  public static void injectSchedulers(StoryFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * Injects the given value into the {@code shareHelper} field defined within the
   * {@link net.solbeno.story.StoryFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.story.StoryFragment.shareHelper")
  public static void injectShareHelper(StoryFragment instance, ContentSharer shareHelper) {
    instance.shareHelper = shareHelper;
  }

  /**
   * Injects the given value into the {@code buttonsBinder} field defined within the
   * {@link net.solbeno.story.StoryFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.story.StoryFragment.buttonsBinder")
  public static void injectButtonsBinder(StoryFragment instance,
      StoryContinueButtonsBinder buttonsBinder) {
    instance.buttonsBinder = buttonsBinder;
  }
}
