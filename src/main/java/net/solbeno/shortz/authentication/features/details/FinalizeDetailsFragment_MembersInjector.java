/*
 * Fills the dependency fields of a FinalizeDetailsFragment from five providers held by one
 * injector object. The providers are given once to create or the constructor and kept. Each
 * injectMembers call asks every provider for a value at that moment and hands it to the matching
 * static inject method, which writes one field directly. The static methods can also be called
 * alone to set a single field without touching the providers. Because the fields are assigned
 * directly from this package, the fragment cannot declare them private.
 */
package net.solbeno.shortz.authentication.features.details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class FinalizeDetailsFragment_MembersInjector implements MembersInjector<FinalizeDetailsFragment> {
  /**
   * The provider fields are fixed at construction and read only inside injectMembers, so every
   * injection queries them afresh; whether a query returns a shared or a new object is decided by
   * the provider.
   */
  private final Provider<Toaster> toasterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public FinalizeDetailsFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.toasterProvider = toasterProvider;
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Equivalent to the constructor; all five parameters have distinct types, so passing them in the
   * wrong order does not compile.
   */
  public static MembersInjector<FinalizeDetailsFragment> create(Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new FinalizeDetailsFragment_MembersInjector(toasterProvider, navigatorProvider, imageLoaderProvider, vmFactoryProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(FinalizeDetailsFragment instance) {
    // Fields are set in this fixed order, one provider call each; if a provider throws, the later
    // fields stay unset and the exception reaches the caller. A null instance fails at the first
    // assignment, after toasterProvider has already been queried.
    injectToaster(instance, toasterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * The annotation names, by full path, the one fragment field this method writes.
   */
  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.details.FinalizeDetailsFragment.toaster")
  public static void injectToaster(FinalizeDetailsFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.details.FinalizeDetailsFragment.navigator")
  public static void injectNavigator(FinalizeDetailsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.details.FinalizeDetailsFragment.imageLoader")
  public static void injectImageLoader(FinalizeDetailsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.details.FinalizeDetailsFragment.vmFactory")
  public static void injectVmFactory(FinalizeDetailsFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.details.FinalizeDetailsFragment.eventLogger")
  public static void injectEventLogger(FinalizeDetailsFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
