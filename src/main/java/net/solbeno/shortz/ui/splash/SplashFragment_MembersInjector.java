/*
 * Fills the injected fields of a SplashFragment with schedulers, a view-model factory and a
 * navigator. The three providers are captured at construction, and injectMembers asks each of them
 * for a value on every call. Each value goes to a static per-field setter that the component can
 * also call directly. The setters write the fields in place, so those fields must stay reachable
 * from this package.
 */
package net.solbeno.shortz.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.nav.api.Navigator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ViewModelFactory> vmFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public SplashFragment_MembersInjector(Provider<RxSchedulers> schedulersProvider,
      Provider<ViewModelFactory> vmFactoryProvider, Provider<Navigator> navigatorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  // Builds a new injector on each call; the providers are stored as given and are first asked for
  // values when injectMembers runs.
  public static MembersInjector<SplashFragment> create(Provider<RxSchedulers> schedulersProvider,
      Provider<ViewModelFactory> vmFactoryProvider, Provider<Navigator> navigatorProvider) {
    return new SplashFragment_MembersInjector(schedulersProvider, vmFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Injects the given value into the {@code schedulers} field defined within the
   * {@link net.solbeno.shortz.ui.splash.SplashFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.shortz.ui.splash.SplashFragment.schedulers")
  public static void injectSchedulers(SplashFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * Injects the given value into the {@code vmFactory} field defined within the
   * {@link net.solbeno.shortz.ui.splash.SplashFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.shortz.ui.splash.SplashFragment.vmFactory")
  public static void injectVmFactory(SplashFragment instance, ViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * Injects the given value into the {@code navigator} field defined within the
   * {@link net.solbeno.shortz.ui.splash.SplashFragment} type.
   */
  @InjectedFieldSignature("net.solbeno.shortz.ui.splash.SplashFragment.navigator")
  public static void injectNavigator(SplashFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
