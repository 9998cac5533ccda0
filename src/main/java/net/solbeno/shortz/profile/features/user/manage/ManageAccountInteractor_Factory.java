/*
 * Dagger factory for ManageAccountInteractor, which is built from an AuthApi, an
 * AccountManagementUriProvider, a UriLauncher and RxSchedulers. The constructor or create stores
 * the four providers. Then get resolves them and passes the values through newInstance to the
 * interactor's constructor.
 */
package net.solbeno.shortz.profile.features.user.manage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.authentication.AccountManagementUriProvider;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.ui.core.uri.UriLauncher;

@DaggerGenerated
public final class ManageAccountInteractor_Factory implements Factory<ManageAccountInteractor> {
  private final Provider<AuthApi> authApiProvider;

  /**
   * Holds a Provider that wraps the AccountManagementUriProvider, not the
   * AccountManagementUriProvider itself; get unwraps it.
   */
  private final Provider<AccountManagementUriProvider> uriProvider;

  private final Provider<UriLauncher> uriLauncherProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public ManageAccountInteractor_Factory(Provider<AuthApi> authApiProvider,
      Provider<AccountManagementUriProvider> uriProvider,
      Provider<UriLauncher> uriLauncherProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.authApiProvider = authApiProvider;
    this.uriProvider = uriProvider;
    this.uriLauncherProvider = uriLauncherProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ManageAccountInteractor get() {
    // Resolution happens on every get, in constructor order, so a new interactor is made each
    // time. The four providers must be usable when get runs, not when the factory is created.
    return newInstance(authApiProvider.get(), uriProvider.get(), uriLauncherProvider.get(), schedulersProvider.get());
  }

  public static ManageAccountInteractor_Factory create(Provider<AuthApi> authApiProvider,
      Provider<AccountManagementUriProvider> uriProvider,
      Provider<UriLauncher> uriLauncherProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new ManageAccountInteractor_Factory(authApiProvider, uriProvider, uriLauncherProvider, schedulersProvider);
  }

  public static ManageAccountInteractor newInstance(AuthApi authApi,
      AccountManagementUriProvider uriProvider, UriLauncher uriLauncher, RxSchedulers schedulers) {
    return new ManageAccountInteractor(authApi, uriProvider, uriLauncher, schedulers);
  }
}
