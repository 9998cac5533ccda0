/*
 * Builds the landing screen's object graph around one Fragment. The Factory rejects a null
 * fragment, and the constructor stores it and runs initialize. initialize chains providers so that
 * the fragment yields a Context and that Context feeds each LandingModule provider. The
 * LandingViewModel provider takes ten dependencies and sits under its class key in a one-entry
 * map, which backs a single cached ViewModelFactory. On each inject call, the navigator,
 * schedulers and event logger are built fresh from the fragment, while the image loader and
 * view-model factory come from SingleCheck providers and are reused for the component's life.
 */
package net.solbeno.shortz.landing.di;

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
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.network.api.NetworkApi;
import net.solbeno.shortz.core.data.repository.EpisodeRepository;
import net.solbeno.shortz.core.data.repository.InterestsRepository;
import net.solbeno.shortz.core.data.repository.LandingRepository;
import net.solbeno.shortz.landing.ui.LandingFragment;
import net.solbeno.shortz.landing.ui.LandingFragment_MembersInjector;
import net.solbeno.shortz.landing.ui.LandingViewModel;
import net.solbeno.shortz.landing.ui.LandingViewModel_Factory;
import net.solbeno.shortz.ui.mapper.ModuleViewItemMapper;
import net.solbeno.shortz.ui.mapper.ModuleViewItemMapper_Factory;
import net.solbeno.shortz.ui.mapper.StoryViewItemMapper_Factory;
import net.solbeno.shortz.ui.navigation.NavArgumentsResolver_Factory;
import net.solbeno.ui.core.util.DeeplinkOpener;
import net.solbeno.ui.core.util.DeeplinkOpener_Factory;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class DaggerLandingComponent extends LandingComponent {
  /**
   * The helper methods below read this fragment directly instead of going through
   * fragmentProvider.
   */
  private final Fragment fragment;

  /**
   * A constant provider over the same fragment; every provider chain built in initialize starts
   * from it.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<LandingRepository> provideLandingRepositoryProvider;

  private Provider<EpisodeRepository> provideEpisodeRepositoryProvider;

  private Provider<InterestsRepository> provideInterestsRepositoryProvider;

  private Provider<NetworkApi> provideNetworkApiProvider;

  private Provider<EpisodeProgress> provideEpisodeProgressProvider;

  private Provider<ModuleViewItemMapper> moduleViewItemMapperProvider;

  private Provider<DeeplinkOpener> deeplinkOpenerProvider;

  private Provider<ProgressBasedRecommender> provideProgressBasedRecommenderProvider;

  private Provider<LandingViewModel> landingViewModelProvider;

  /**
   * A map keyed by view-model class, from which ViewModelFactory is built; it holds only the
   * LandingViewModel entry.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * initialize must run here, because inject reads the provider fields and would find them null
   * otherwise.
   */
  private DaggerLandingComponent(Fragment fragment) {
    this.fragment = fragment;
    initialize(fragment);
  }

  public static LandingComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Nothing is cached: each call asks the module for a Context again, and navigator, rxSchedulers
   * and eventLogger each trigger one such call.
   */
  private Context context() {
    return LandingModule_Companion_ProvideContextFactory.provideContext(fragment);
  }

  private Navigator navigator() {
    return LandingModule_Companion_ProvideNavigatorFactory.provideNavigator(context());
  }

  private RxSchedulers rxSchedulers() {
    return LandingModule_Companion_ProvideRxSchedulersFactory.provideRxSchedulers(context());
  }

  private EventLogger eventLogger() {
    return LandingModule_Companion_ProvideEventLoggerFactory.provideEventLogger(context());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Fragment fragment) {
    this.fragmentProvider = InstanceFactory.create(fragment);
    // SingleCheck keeps the first ImageLoader it builds and hands it back on later gets, so
    // repeated injections share one loader.
    this.provideImageLoaderProvider = SingleCheck.provider(LandingModule_Companion_ProvideImageLoaderFactory.create(fragmentProvider));
    // Unscoped, so each get on this provider, and on every provider built from it, resolves the
    // Context from the fragment again.
    this.provideContextProvider = LandingModule_Companion_ProvideContextFactory.create(fragmentProvider);
    this.provideRxSchedulersProvider = LandingModule_Companion_ProvideRxSchedulersFactory.create(provideContextProvider);
    this.provideLandingRepositoryProvider = LandingModule_Companion_ProvideLandingRepositoryFactory.create(provideContextProvider);
    this.provideEpisodeRepositoryProvider = LandingModule_Companion_ProvideEpisodeRepositoryFactory.create(provideContextProvider);
    this.provideInterestsRepositoryProvider = LandingModule_Companion_ProvideInterestsRepositoryFactory.create(provideContextProvider);
    this.provideNetworkApiProvider = LandingModule_Companion_ProvideNetworkApiFactory.create(provideContextProvider);
    this.provideEpisodeProgressProvider = LandingModule_Companion_ProvideEpisodeProgressFactory.create(provideContextProvider);
    // The story mapper factory is wired in as the module mapper's only dependency.
    this.moduleViewItemMapperProvider = ModuleViewItemMapper_Factory.create(StoryViewItemMapper_Factory.create());
    this.deeplinkOpenerProvider = DeeplinkOpener_Factory.create(provideContextProvider);
    this.provideProgressBasedRecommenderProvider = LandingModule_Companion_ProvideProgressBasedRecommenderFactory.create(provideContextProvider);
    // Unscoped, so each get asks all ten dependency providers again and builds a new
    // LandingViewModel; the arguments must follow the order LandingViewModel_Factory.create
    // declares.
    this.landingViewModelProvider = LandingViewModel_Factory.create(provideRxSchedulersProvider, provideLandingRepositoryProvider, provideEpisodeRepositoryProvider, provideInterestsRepositoryProvider, provideNetworkApiProvider, provideEpisodeProgressProvider, moduleViewItemMapperProvider, NavArgumentsResolver_Factory.create(), deeplinkOpenerProvider, provideProgressBasedRecommenderProvider);
    // The raw Provider cast lets a Provider<LandingViewModel> sit in a map whose values are
    // Provider<ViewModel>; builder(1) sizes the map for this single entry.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(LandingViewModel.class, (Provider) landingViewModelProvider).build();
    // Caching keeps one ViewModelFactory per component, built over the map provider above.
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(LandingFragment landingFragment) {
    injectLandingFragment(landingFragment);
  }

  /**
   * Returns the same instance it was given, after setting its five injected fields.
   */
  private LandingFragment injectLandingFragment(LandingFragment instance) {
    LandingFragment_MembersInjector.injectNavigator(instance, navigator());
    LandingFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    LandingFragment_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    LandingFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    LandingFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private static final class Factory implements LandingComponent.Factory {
    @Override
    public LandingComponent create(Fragment fragment) {
      // Fails fast on a null fragment, since the whole provider graph hangs off it and would
      // otherwise break only at the first get.
      Preconditions.checkNotNull(fragment);
      return new DaggerLandingComponent(fragment);
    }
  }
}
