/*
 * Builds the object graph for the search screen from one Fragment, then fills a SearchFragment's
 * injected members. initialize assembles the provider chains once, in dependency order, and they
 * live as long as the component. Only the image loader and the view-model factory are cached;
 * every other provider asks the module again on each get(). The fragment's Navigator, ConfigApi
 * and RxSchedulers come from direct static calls on every injection rather than from providers.
 * Instances come only from factory().create(fragment), which rejects a null fragment.
 */
package net.solbeno.shortz.search.di;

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
import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.shortz.core.data.repository.SearchRepository;
import net.solbeno.shortz.search.logging.SearchLogger;
import net.solbeno.shortz.search.logging.SearchLogger_Factory;
import net.solbeno.shortz.search.ui.SearchFragment;
import net.solbeno.shortz.search.ui.SearchFragment_MembersInjector;
import net.solbeno.shortz.search.ui.SearchViewModel;
import net.solbeno.shortz.search.ui.SearchViewModel_Factory;
import net.solbeno.shortz.search.ui.mapper.StorySearchViewItemMapper_Factory;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSearchComponent extends SearchComponent {
  // Kept so the direct helper methods below can derive a Context without going through
  // fragmentProvider.
  private final Fragment fragment;

  private Provider<Fragment> fragmentProvider;

  // Not wrapped in SingleCheck, so each get() asks the module for the fragment's Context again.
  private Provider<Context> provideContextProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<EventLogger> provideEventLoggerProvider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<SearchLogger> searchLoggerProvider;

  private Provider<SearchRepository> provideSearchRepositoryProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  // Maps each ViewModel class to the provider that builds it; ViewModelFactory looks up the
  // requested class here.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private DaggerSearchComponent(Fragment fragmentParam) {
    this.fragment = fragmentParam;
    initialize(fragmentParam);

  }

  public static SearchComponent.Factory factory() {
    return new Factory();
  }

  // Re-derives the Context on every call, so navigator, configApi and rxSchedulers each trigger
  // one module call per injection.
  private Context context() {
    return SearchModule_Companion_ProvideContextFactory.provideContext(fragment);
  }

  private Navigator navigator() {
    return SearchModule_Companion_ProvideNavigatorFactory.provideNavigator(context());
  }

  private ConfigApi configApi() {
    return SearchModule_Companion_ProvideConfigApiFactory.provideConfigApi(context());
  }

  private RxSchedulers rxSchedulers() {
    return SearchModule_Companion_ProvideRxSchedulersFactory.provideRxSchedulers(context());
  }

  // Each factory keeps the provider references it receives at creation, so every provider must be
  // assigned before the factories that take it; reordering would pass a null field to a dependent.
  // SingleCheck makes later gets return the first value, so repeated injections share one image
  // loader and one view-model factory.
  @SuppressWarnings("unchecked")
  private void initialize(final Fragment fragmentParam) {
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.provideImageLoaderProvider = SingleCheck.provider(SearchModule_Companion_ProvideImageLoaderFactory.create(fragmentProvider));
    this.provideContextProvider = SearchModule_Companion_ProvideContextFactory.create(fragmentProvider);
    this.provideRxSchedulersProvider = SearchModule_Companion_ProvideRxSchedulersFactory.create(provideContextProvider);
    this.provideEventLoggerProvider = SearchModule_Companion_ProvideEventLoggerFactory.create(provideContextProvider);
    this.provideAppPreferencesProvider = SearchModule_Companion_ProvideAppPreferencesFactory.create(provideContextProvider);
    this.searchLoggerProvider = SearchLogger_Factory.create(provideEventLoggerProvider, provideAppPreferencesProvider);
    this.provideSearchRepositoryProvider = SearchModule_Companion_ProvideSearchRepositoryFactory.create(provideContextProvider);
    // Nothing in this chain is cached, so each get() builds a new SearchViewModel with its own
    // schedulers, logger, mapper and repository.
    this.searchViewModelProvider = SearchViewModel_Factory.create(provideRxSchedulersProvider, searchLoggerProvider, StorySearchViewItemMapper_Factory.create(), provideSearchRepositoryProvider);
    // builder(1) sizes the map for its single entry; the raw Provider cast lets the
    // SearchViewModel provider sit in a map typed by ViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(SearchViewModel.class, (Provider) searchViewModelProvider).build();
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  // Navigator, config and schedulers are new for each call, while the image loader and view-model
  // factory come from the cached providers; returns the same instance it was given.
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectNavigator(instance, navigator());
    SearchFragment_MembersInjector.injectConfigApi(instance, configApi());
    SearchFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    SearchFragment_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    SearchFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private static final class Factory implements SearchComponent.Factory {
    @Override
    public SearchComponent create(Fragment fragmentParam) {
      // A null fragment throws NullPointerException here, before any provider is built.
      Preconditions.checkNotNull(fragmentParam);
      return new DaggerSearchComponent(fragmentParam);
    }
  }
}
