/*
 * Builds the object graph for the story screen and injects it into a StoryFragment. Factory.create
 * checks the seven inputs for null and calls the private constructor, which stores three of them
 * for direct use and runs initialize to wire providers for the view model and its collaborators.
 * inject then pulls values from those providers and from small helper methods, and writes them
 * into the fragment through StoryFragment_MembersInjector. Providers wrapped in SingleCheck keep
 * their first result for the life of this component, while the helper methods and unwrapped
 * providers call the module again on each request.
 */
package net.solbeno.story;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;
import net.solbeno.arch.core.ViewModelFactory_Factory;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.network.api.NetworkApi;
import net.solbeno.network.api.interceptor.HeaderInterceptor;
import net.solbeno.shortz.ads.controller.RewardedAdController;
import net.solbeno.shortz.core.data.repository.CoreDataRepository;
import net.solbeno.shortz.core.data.repository.EpisodeRepository;
import net.solbeno.shortz.ui.mapper.StoryViewItemMapper_Factory;
import net.solbeno.story.button.StoryContinueButtonsBinder;
import net.solbeno.story.button.StoryContinueButtonsInteractor;
import net.solbeno.story.button.StoryContinueButtonsInteractor_Factory;
import net.solbeno.story.episodes.interactor.EpisodeListInteractor;
import net.solbeno.story.episodes.interactor.EpisodeListInteractor_Factory;
import net.solbeno.story.episodes.interactor.EpisodesExpandedStateInteractor;
import net.solbeno.story.episodes.interactor.EpisodesExpandedStateInteractor_Factory;
import net.solbeno.subscription.SubscriptionApi;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.ui.core.share.ContentSharer;
import net.solbeno.zeppa.event.core.EventLogger;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerStoryComponent extends StoryComponent {
  // These three inputs are stored so the helper methods can call the module with context, and so
  // injectStoryFragment can hand buildInfo and rxSchedulers straight to the fragment.
  private final Context context;

  private final BuildInfo buildInfo;

  private final RxSchedulers rxSchedulers;

  private Provider<Fragment> fragmentProvider;

  private Provider<Context> contextProvider;

  private Provider<EpisodeRepository> provideEpisodeRepositoryProvider;

  private Provider<CoreDataRepository> provideCoreDataRepositoryProvider;

  private Provider<SubscriptionApi> provideSubscriptionApiProvider;

  private Provider<NetworkApi> provideNetworkApiProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<EpisodeListInteractor> episodeListInteractorProvider;

  private Provider<EpisodesExpandedStateInteractor> episodesExpandedStateInteractorProvider;

  private Provider<EventLogger> provideEventLoggerProvider;

  private Provider<StoryContinueButtonsInteractor> storyContinueButtonsInteractorProvider;

  private Provider<RewardedAdController> provideRewardedAdControllerProvider;

  private Provider<StoryViewModel> storyViewModelProvider;

  // Holds one entry, StoryViewModel.class mapped to its provider, and is the only input given to
  // ViewModelFactory_Factory.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<EpisodeProgress> provideEpisodeProgressProvider;

  private Provider<ContentSharer> provideContentSharerProvider;

  // The parameter order here differs from Factory.create's (okHttpClient first here, fragment
  // first there), so a change to either list must keep the call in Factory.create matching.
  private DaggerStoryComponent(OkHttpClient okHttpClient, HeaderInterceptor authInterceptor,
      BuildInfo buildInfo, RxSchedulers rxSchedulers, Fragment fragment, Activity activity,
      Context context) {
    this.context = context;
    this.buildInfo = buildInfo;
    this.rxSchedulers = rxSchedulers;

    initialize(okHttpClient, authInterceptor, buildInfo, rxSchedulers, fragment, activity, context);

  }

  // Returns a new stateless Factory on each call; because the constructor is private, its create
  // method is the only way to obtain a component.
  public static StoryComponent.Factory factory() {
    return new Factory();
  }

  // This helper and the three below call the module directly with the stored context on each use,
  // so nothing they return is cached by the component.
  private Toaster toaster() {
    return StoryModule_Companion_ProvideToasterFactory.provideToaster(context);
  }

  private Navigator navigator() {
    return StoryModule_Companion_ProvideNavigatorFactory.provideNavigator(context);
  }

  private EpisodeProgress episodeProgress() {
    return StoryModule_Companion_ProvideEpisodeProgressFactory.provideEpisodeProgress(context);
  }

  private EventLogger eventLogger() {
    return StoryModule_Companion_ProvideEventLoggerFactory.provideEventLogger(context);
  }

  // Builds a new binder on each call over a fresh navigator() result, so the binder's navigator
  // comes from a separate module call from the one injected into the fragment.
  private StoryContinueButtonsBinder storyContinueButtonsBinder() {
    return new StoryContinueButtonsBinder(navigator());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OkHttpClient okHttpClient,
      final HeaderInterceptor authInterceptor, final BuildInfo buildInfo,
      final RxSchedulers rxSchedulers, final Fragment fragmentParam, final Activity activity,
      final Context contextParam) {
    // Order matters: each create call captures the Provider objects passed to it, so every
    // provider field must be assigned before a later line passes it on; moving a line above its
    // dependencies would capture null.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.contextProvider = InstanceFactory.create(contextParam);
    // These module factories are not wrapped, so every get, for example each StoryViewModel built,
    // calls the module again with the context.
    this.provideEpisodeProgressProvider = StoryModule_Companion_ProvideEpisodeProgressFactory.create(contextProvider);
    this.provideEpisodeRepositoryProvider = StoryModule_Companion_ProvideEpisodeRepositoryFactory.create(contextProvider);
    this.provideCoreDataRepositoryProvider = StoryModule_Companion_ProvideCoreDataRepositoryFactory.create(contextProvider);
    this.provideSubscriptionApiProvider = StoryModule_Companion_ProvideSubscriptionApiFactory.create(contextProvider);
    this.provideNetworkApiProvider = StoryModule_Companion_ProvideNetworkApiFactory.create(contextProvider);
    this.rxSchedulersProvider = InstanceFactory.create(rxSchedulers);
    // SingleCheck keeps the first interactor it builds, so StoryViewModels made after that first
    // get share the same instance.
    this.episodeListInteractorProvider = SingleCheck.provider(EpisodeListInteractor_Factory.create(provideEpisodeProgressProvider, rxSchedulersProvider));
    this.episodesExpandedStateInteractorProvider = SingleCheck.provider(EpisodesExpandedStateInteractor_Factory.create(rxSchedulersProvider));
    this.provideEventLoggerProvider = StoryModule_Companion_ProvideEventLoggerFactory.create(contextProvider);
    this.storyContinueButtonsInteractorProvider = SingleCheck.provider(StoryContinueButtonsInteractor_Factory.create(provideEpisodeRepositoryProvider, provideEpisodeProgressProvider, provideEventLoggerProvider, rxSchedulersProvider));
    this.provideRewardedAdControllerProvider = StoryModule_Companion_ProvideRewardedAdControllerFactory.create(contextProvider);
    // Left unscoped, so each get builds a new StoryViewModel; the mapper factory is passed inline
    // and is used nowhere else here.
    this.storyViewModelProvider = StoryViewModel_Factory.create(provideEpisodeProgressProvider, provideEpisodeRepositoryProvider, provideCoreDataRepositoryProvider, provideSubscriptionApiProvider, provideNetworkApiProvider, episodeListInteractorProvider, episodesExpandedStateInteractorProvider, storyContinueButtonsInteractorProvider, provideRewardedAdControllerProvider, StoryViewItemMapper_Factory.create(), rxSchedulersProvider);
    // The raw Provider cast lets a provider typed for StoryViewModel go into a map whose values
    // are typed Provider of ViewModel; builder(1) sizes the map for that single entry.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(StoryViewModel.class, ((Provider) storyViewModelProvider)).build();
    // Scoped, so the fragment receives the same ViewModelFactory on every inject call into this
    // component.
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // The image loader is the only dependency built from the Fragment; it is scoped, so it is
    // created once per component.
    this.provideImageLoaderProvider = SingleCheck.provider(StoryModule_Companion_ProvideImageLoaderFactory.create(fragmentProvider));
    // Uses the unscoped event logger factory, so the sharer's logger comes from its own module
    // call, separate from the one injected directly into the fragment.
    this.provideContentSharerProvider = SingleCheck.provider(StoryModule_Companion_ProvideContentSharerFactory.create(contextProvider, provideEventLoggerProvider));
  }

  @Override
  public void inject(StoryFragment fragment) {
    injectStoryFragment(fragment);
  }

  // Fields are set in the members injector's order. Scoped values come from providers, buildInfo
  // and rxSchedulers are the stored constructor inputs, and the rest are made per call by the
  // helper methods. The instance is returned, but inject ignores it.
  private StoryFragment injectStoryFragment(StoryFragment instance) {
    StoryFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    StoryFragment_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    StoryFragment_MembersInjector.injectToaster(instance, DaggerStoryComponent.this.toaster());
    StoryFragment_MembersInjector.injectNavigator(instance, DaggerStoryComponent.this.navigator());
    StoryFragment_MembersInjector.injectEpisodeProgress(instance, DaggerStoryComponent.this.episodeProgress());
    StoryFragment_MembersInjector.injectBuildInfo(instance, buildInfo);
    StoryFragment_MembersInjector.injectEventLogger(instance, DaggerStoryComponent.this.eventLogger());
    StoryFragment_MembersInjector.injectSchedulers(instance, rxSchedulers);
    StoryFragment_MembersInjector.injectShareHelper(instance, provideContentSharerProvider.get());
    StoryFragment_MembersInjector.injectButtonsBinder(instance, DaggerStoryComponent.this.storyContinueButtonsBinder());
    return instance;
  }

  private static final class Factory implements StoryComponent.Factory {
    @Override
    public StoryComponent create(Fragment fragment, Activity activity, Context context,
        OkHttpClient okHttpClient, HeaderInterceptor authInterceptor, BuildInfo buildInfo,
        RxSchedulers rxSchedulers) {
      // Every input is checked before construction, so a null fails here with NullPointerException
      // instead of later inside a provider.
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(okHttpClient);
      Preconditions.checkNotNull(authInterceptor);
      Preconditions.checkNotNull(buildInfo);
      Preconditions.checkNotNull(rxSchedulers);
      return new DaggerStoryComponent(okHttpClient, authInterceptor, buildInfo, rxSchedulers, fragment, activity, context);
    }
  }
}
