/*
 * Sets the toaster, navigator, view model factory and event logger fields of an
 * EnterEmailFragment. The providers are given once to create or the constructor and kept.
 * injectMembers then asks each provider for a value and passes it to a static method that writes
 * one field. Those static methods may also be called alone to set a single field. Direct
 * assignment means the fragment's four fields must be visible to this package.
 */
package net.solbeno.shortz.authentication.features.email.enter;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class EnterEmailFragment_MembersInjector implements MembersInjector<EnterEmailFragment> {
  /**
   * Providers are held for the injector's whole life and queried on every injectMembers call
   * without caching, so injecting two fragments queries each provider twice.
   */
  private final Provider<Toaster> toasterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public EnterEmailFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.toasterProvider = toasterProvider;
    this.navigatorProvider = navigatorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<EnterEmailFragment> create(Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new EnterEmailFragment_MembersInjector(toasterProvider, navigatorProvider, vmFactoryProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(EnterEmailFragment instance) {
    // Fields are set in the order toaster, navigator, vmFactory, eventLogger. A provider that
    // throws leaves the later fields unset. A null instance fails on the first write, after
    // toasterProvider has already been queried.
    injectToaster(instance, toasterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.email.enter.EnterEmailFragment.toaster")
  public static void injectToaster(EnterEmailFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.email.enter.EnterEmailFragment.navigator")
  public static void injectNavigator(EnterEmailFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.email.enter.EnterEmailFragment.vmFactory")
  public static void injectVmFactory(EnterEmailFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.email.enter.EnterEmailFragment.eventLogger")
  public static void injectEventLogger(EnterEmailFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
