/*
 * Gives the dependency graph a way to build SettingsViewModel: the factory keeps four providers,
 * and get() takes one value from each, in the constructor's parameter order, and hands them to
 * newInstance, which calls the constructor directly. create() is a static route to the same
 * factory, and newInstance serves callers that already hold all four dependencies.
 */
package net.solbeno.settings.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.authentication.AccountManagementUriProvider;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.ui.core.uri.UriLauncher;

/**
 * Builds a new SettingsViewModel on each get from four providers.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // The four provider fields are never reassigned, so the same providers serve every get() call
  // for the factory's lifetime.
  private final Provider<AuthApi> authApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<UriLauncher> uriLauncherProvider;

  private final Provider<AccountManagementUriProvider> accountManagementUriProvider;

  public SettingsViewModel_Factory(Provider<AuthApi> authApiProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<UriLauncher> uriLauncherProvider,
      Provider<AccountManagementUriProvider> accountManagementUriProvider) {
    this.authApiProvider = authApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.uriLauncherProvider = uriLauncherProvider;
    this.accountManagementUriProvider = accountManagementUriProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each provider is asked again on every call, so whether two view models share an AuthApi or
    // the schedulers depends on those providers' own scoping, not on this factory.
    return newInstance(authApiProvider.get(), schedulersProvider.get(), uriLauncherProvider.get(), accountManagementUriProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<AuthApi> authApiProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<UriLauncher> uriLauncherProvider,
      Provider<AccountManagementUriProvider> accountManagementUriProvider) {
    return new SettingsViewModel_Factory(authApiProvider, schedulersProvider, uriLauncherProvider, accountManagementUriProvider);
  }

  public static SettingsViewModel newInstance(AuthApi authApi, RxSchedulers schedulers,
      UriLauncher uriLauncher, AccountManagementUriProvider accountManagementUriProvider) {
    return new SettingsViewModel(authApi, schedulers, uriLauncher, accountManagementUriProvider);
  }
}
