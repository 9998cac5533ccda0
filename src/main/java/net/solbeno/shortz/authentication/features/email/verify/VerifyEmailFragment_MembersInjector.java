/*
 * Populates a VerifyEmailFragment's toaster, navigator, view model factory and event logger fields
 * from four providers stored once at construction. Every injectMembers call queries each provider
 * in turn and routes the value through a static method that assigns exactly one field. Those
 * static methods work without an injector object, so a single field can be set on its own. The
 * fragment fields are written directly and so must not be private.
 */
package net.solbeno.shortz.authentication.features.email.verify;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class VerifyEmailFragment_MembersInjector implements MembersInjector<VerifyEmailFragment> {
  /**
   * The four providers never change after construction and are queried on each injection, so
   * repeated injections do not reuse earlier results unless a provider itself does.
   */
  private final Provider<Toaster> toasterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public VerifyEmailFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.toasterProvider = toasterProvider;
    this.navigatorProvider = navigatorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Same result as the constructor; the four parameter types differ, so a misordered call is
   * rejected at compile time.
   */
  public static MembersInjector<VerifyEmailFragment> create(Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new VerifyEmailFragment_MembersInjector(toasterProvider, navigatorProvider, vmFactoryProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(VerifyEmailFragment instance) {
    // The order is fixed: toaster, navigator, vmFactory, eventLogger. An exception from any
    // provider leaves the fields after it unassigned. A null instance throws at the first write,
    // once toasterProvider has already run.
    injectToaster(instance, toasterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.email.verify.VerifyEmailFragment.toaster")
  public static void injectToaster(VerifyEmailFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.email.verify.VerifyEmailFragment.navigator")
  public static void injectNavigator(VerifyEmailFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores the factory only; the fragment does not obtain a view model during injection.
   */
  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.email.verify.VerifyEmailFragment.vmFactory")
  public static void injectVmFactory(VerifyEmailFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.email.verify.VerifyEmailFragment.eventLogger")
  public static void injectEventLogger(VerifyEmailFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
