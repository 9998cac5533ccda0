/*
 * Fills four injectable fields of an EnterPasswordFragment from providers stored at construction.
 * injectMembers resolves each provider and passes the value to the static setter for that field.
 * The setters assign directly and can also be called alone. Unlike the login fragment's injector,
 * this one supplies no AuthApi.
 */
package net.solbeno.shortz.authentication.features.password;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnterPasswordFragment_MembersInjector implements MembersInjector<EnterPasswordFragment> {
  private final Provider<Toaster> toasterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  // Stores the providers without calling them, so nothing is resolved until injectMembers runs.
  // One injector can then serve any number of fragment instances.
  public EnterPasswordFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.toasterProvider = toasterProvider;
    this.navigatorProvider = navigatorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<EnterPasswordFragment> create(Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new EnterPasswordFragment_MembersInjector(toasterProvider, navigatorProvider, vmFactoryProvider, eventLoggerProvider);
  }

  // Each provider is queried once per call, in field order. A failing provider leaves the earlier
  // fields set and the later ones untouched. A null instance throws a NullPointerException at the
  // first field write.
  @Override
  public void injectMembers(EnterPasswordFragment instance) {
    injectToaster(instance, toasterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.password.EnterPasswordFragment.toaster")
  public static void injectToaster(EnterPasswordFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.password.EnterPasswordFragment.navigator")
  public static void injectNavigator(EnterPasswordFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  // Each setter writes a field of the fragment directly, so these fields cannot be private. The
  // annotation records the qualified name of the field written.
  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.password.EnterPasswordFragment.vmFactory")
  public static void injectVmFactory(EnterPasswordFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.password.EnterPasswordFragment.eventLogger")
  public static void injectEventLogger(EnterPasswordFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
