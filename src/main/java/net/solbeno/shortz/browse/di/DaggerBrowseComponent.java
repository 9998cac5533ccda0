/*
 * Builds the object graph for a BrowseStoriesFragment and fills in its injected members. The
 * nested Factory checks the Fragment and then constructs the component. initialize wires the
 * providers in dependency order: Fragment instance, then Context, then the module bindings built
 * on it, the view model, the view-model map and finally the cached ViewModelFactory. inject pulls
 * Navigator, RxSchedulers and EventLogger straight from the module on every call, while the
 * ImageLoader and ViewModelFactory come from single-check providers.
 */
package net.solbeno.shortz.browse.di;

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
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.shortz.browse.ui.BrowseStoriesFragment;
import net.solbeno.shortz.browse.ui.BrowseStoriesFragment_MembersInjector;
import net.solbeno.shortz.browse.ui.BrowseStoriesViewModel;
import net.solbeno.shortz.browse.ui.BrowseStoriesViewModel_Factory;
import net.solbeno.shortz.core.data.repository.CoreDataRepository;
import net.solbeno.shortz.ui.mapper.StoryViewItemMapper_Factory;
import net.solbeno.shortz.ui.navigation.NavArgumentsResolver_Factory;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBrowseComponent extends BrowseComponent {
  // Used by the direct helper methods; the same Fragment also sits behind fragmentProvider.
  private final Fragment fragment;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<Fragment> fragmentProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<EpisodeProgress> provideEpisodeProgressProvider;

  private Provider<CoreDataRepository> provideCoreDataRepositoryProvider;

  private Provider<BrowseStoriesViewModel> browseStoriesViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Holds exactly one entry, keyed by BrowseStoriesViewModel.class, which the ViewModelFactory
  // receives as its lookup table.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private DaggerBrowseComponent(Fragment fragment) {
    this.fragment = fragment;

    initialize(fragment);
  }

  public static BrowseComponent.Factory factory() {
    return new Factory();
  }

  // Recomputed on every call. No Context is stored, so navigator(), rxSchedulers() and
  // eventLogger() each derive their own Context from the Fragment.
  private Context context() {
    return BrowseModule_Companion_ProvideContextFactory.provideContext(fragment);
  }

  private Navigator navigator() {
    return BrowseModule_Companion_ProvideNavigatorFactory.provideNavigator(context());
  }

  private RxSchedulers rxSchedulers() {
    return BrowseModule_Companion_ProvideRxSchedulersFactory.provideRxSchedulers(context());
  }

  private EventLogger eventLogger() {
    return BrowseModule_Companion_ProvideEventLoggerFactory.provideEventLogger(context());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Fragment fragment) {
    // Must be assigned first, because every other provider here depends on the Fragment, either
    // directly or through the Context provider. Passing a provider field before it is assigned
    // would hand null to create.
    this.fragmentProvider = InstanceFactory.create(fragment);
    // SingleCheck keeps the first ImageLoader it obtains, so later gets on this component reuse
    // it.
    this.provideImageLoaderProvider = SingleCheck.provider(BrowseModule_Companion_ProvideImageLoaderFactory.create(fragmentProvider));
    this.provideContextProvider = BrowseModule_Companion_ProvideContextFactory.create(fragmentProvider);
    this.provideRxSchedulersProvider = BrowseModule_Companion_ProvideRxSchedulersFactory.create(provideContextProvider);
    this.provideEpisodeProgressProvider = BrowseModule_Companion_ProvideEpisodeProgressFactory.create(provideContextProvider);
    this.provideCoreDataRepositoryProvider = BrowseModule_Companion_ProvideCoreDataRepositoryFactory.create(provideContextProvider);
    // Not wrapped in SingleCheck, so each get() runs BrowseStoriesViewModel_Factory again,
    // together with the module methods behind its three providers.
    this.browseStoriesViewModelProvider = BrowseStoriesViewModel_Factory.create(provideRxSchedulersProvider, provideEpisodeProgressProvider, provideCoreDataRepositoryProvider, StoryViewItemMapper_Factory.create(), NavArgumentsResolver_Factory.create());
    // builder(1) sizes the map for its single entry. The raw Provider cast lets a
    // Provider<BrowseStoriesViewModel> be stored as a Provider<ViewModel>, which is why the class
    // suppresses unchecked and rawtypes warnings.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(BrowseStoriesViewModel.class, (Provider) browseStoriesViewModelProvider).build();
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(BrowseStoriesFragment fragment) {
    injectBrowseStoriesFragment(fragment);
  }

  private BrowseStoriesFragment injectBrowseStoriesFragment(BrowseStoriesFragment instance) {
    BrowseStoriesFragment_MembersInjector.injectNavigator(instance, navigator());
    BrowseStoriesFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    BrowseStoriesFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    // These two come from cached providers, so repeated inject calls on one component hand over
    // the same ImageLoader and ViewModelFactory. The three members above are fetched from the
    // module anew each time.
    BrowseStoriesFragment_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    BrowseStoriesFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private static final class Factory implements BrowseComponent.Factory {
    @Override
    public BrowseComponent create(Fragment fragment) {
      // A null Fragment throws a NullPointerException here, before any provider is wired.
      Preconditions.checkNotNull(fragment);
      return new DaggerBrowseComponent(fragment);
    }
  }
}
