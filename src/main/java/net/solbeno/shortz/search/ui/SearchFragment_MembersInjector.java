/*
 * Fills five dependency fields of an existing SearchFragment instance. The injector keeps one
 * provider per field from construction. injectMembers asks each provider for a value and passes it
 * to a static per-field setter that writes straight into the fragment. The setters are public and
 * static, so a caller can set a single field without building the injector.
 */
package net.solbeno.shortz.search.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;

@DaggerGenerated
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Typed as the AndroidX ViewModelProvider.Factory interface, so any factory implementation bound
   * to that type is accepted.
   */
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SearchFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ConfigApi> configApiProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.configApiProvider = configApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Returns the injector as MembersInjector<SearchFragment>; the five providers are stored, not
   * called, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SearchFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ConfigApi> configApiProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SearchFragment_MembersInjector(navigatorProvider, configApiProvider, schedulersProvider, imageLoaderProvider, vmFactoryProvider);
  }

  /**
   * Fields are set in this order: navigator, configApi, schedulers, imageLoader, vmFactory. If a
   * provider's get() throws, the fields before it stay set and the rest keep whatever the fragment
   * already held.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectConfigApi(instance, configApiProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * The annotation string names the fragment field this setter writes; the direct assignment
   * requires that field to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("net.solbeno.shortz.search.ui.SearchFragment.navigator")
  public static void injectNavigator(SearchFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.search.ui.SearchFragment.configApi")
  public static void injectConfigApi(SearchFragment instance, ConfigApi configApi) {
    instance.configApi = configApi;
  }

  @InjectedFieldSignature("net.solbeno.shortz.search.ui.SearchFragment.schedulers")
  public static void injectSchedulers(SearchFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.shortz.search.ui.SearchFragment.imageLoader")
  public static void injectImageLoader(SearchFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("net.solbeno.shortz.search.ui.SearchFragment.vmFactory")
  public static void injectVmFactory(SearchFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
