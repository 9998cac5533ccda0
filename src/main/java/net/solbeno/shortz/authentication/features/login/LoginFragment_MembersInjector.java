/*
 * Fills the injectable fields of a LoginFragment from five providers. injectMembers asks each
 * provider for a value and hands it to the static setter for that field, which assigns it
 * directly. The providers are fixed at construction, through the constructor or create, and kept
 * for the injector's lifetime. One injector can therefore serve many fragment instances, and each
 * static setter can also be called alone to set a single field.
 */
package net.solbeno.shortz.authentication.features.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // Kept as a Provider rather than a resolved Toaster, so each injectMembers call asks for a value
  // again. Whether that yields the same object or a new one depends on how the provider was bound.
  private final Provider<Toaster> toasterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AuthApi> authApiProvider;

  public LoginFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<AuthApi> authApiProvider) {
    this.toasterProvider = toasterProvider;
    this.navigatorProvider = navigatorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.authApiProvider = authApiProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<Toaster> toasterProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<AuthApi> authApiProvider) {
    return new LoginFragment_MembersInjector(toasterProvider, navigatorProvider, vmFactoryProvider, eventLoggerProvider, authApiProvider);
  }

  // Fields are set in the order toaster, navigator, vmFactory, eventLogger, authApi. If a provider
  // throws, the fields before it stay assigned and the rest are left as they were. A null instance
  // fails with a NullPointerException at the first field write, after toasterProvider has already
  // been queried.
  @Override
  public void injectMembers(LoginFragment instance) {
    injectToaster(instance, toasterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectAuthApi(instance, authApiProvider.get());
  }

  // Writes the field directly, so LoginFragment.toaster must be visible to this package. The
  // annotation records the exact field being written.
  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.login.LoginFragment.toaster")
  public static void injectToaster(LoginFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.login.LoginFragment.navigator")
  public static void injectNavigator(LoginFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.login.LoginFragment.vmFactory")
  public static void injectVmFactory(LoginFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.login.LoginFragment.eventLogger")
  public static void injectEventLogger(LoginFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("net.solbeno.shortz.authentication.features.login.LoginFragment.authApi")
  public static void injectAuthApi(LoginFragment instance, AuthApi authApi) {
    instance.authApi = authApi;
  }
}
