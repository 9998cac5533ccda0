/*
 * Fills the injectable fields of a LandingFragment with a navigator, RxSchedulers, an image
 * loader, an event logger and a ViewModel factory. The five providers are stored once, at
 * construction. Each injectMembers call then asks every provider for a value and hands it to the
 * matching static setter, which writes it straight into the fragment's field. A static setter can
 * also be called on its own to set a single field to a chosen value, without any provider.
 */
package net.solbeno.shortz.landing.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  /**
   * Each field holds a provider, not a value, so the dependency is looked up only when
   * injectMembers runs, once for each fragment injected.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public LandingFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static counterpart of the constructor: it takes the five providers in the same order and
   * returns a new injector holding them, without calling any of them.
   */
  public static MembersInjector<LandingFragment> create(Provider<Navigator> navigatorProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new LandingFragment_MembersInjector(navigatorProvider, schedulersProvider, imageLoaderProvider, eventLoggerProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    // Fields are set in this fixed order; if one provider's get throws, the fields before it keep
    // their new values and the later ones are left untouched.
    injectNavigator(instance, navigatorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes; that field must be
   * reachable from this package, since it is assigned directly rather than through a method.
   */
  @InjectedFieldSignature("net.solbeno.shortz.landing.ui.LandingFragment.navigator")
  public static void injectNavigator(LandingFragment instance, Navigator navigator) {
    // The value is stored exactly as passed, with no check or conversion.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.landing.ui.LandingFragment.schedulers")
  public static void injectSchedulers(LandingFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.shortz.landing.ui.LandingFragment.imageLoader")
  public static void injectImageLoader(LandingFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("net.solbeno.shortz.landing.ui.LandingFragment.eventLogger")
  public static void injectEventLogger(LandingFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("net.solbeno.shortz.landing.ui.LandingFragment.vmFactory")
  public static void injectVmFactory(LandingFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
