/*
 * A Dagger factory that builds AuthAccountManagementUriProvider from an AuthApi and a ConfigApi.
 * Each call to get() takes one value from each provider, in that order, and passes them to
 * newInstance, which calls the constructor. create wraps the two providers so the injection graph
 * can hold the factory.
 */
package net.solbeno.shortz.authentication.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.shortz.authentication.api.AuthApi;

@DaggerGenerated
public final class AuthAccountManagementUriProvider_Factory implements Factory<AuthAccountManagementUriProvider> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  public AuthAccountManagementUriProvider_Factory(Provider<AuthApi> authApiProvider,
      Provider<ConfigApi> configApiProvider) {
    this.authApiProvider = authApiProvider;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public AuthAccountManagementUriProvider get() {
    // Nothing is cached here, so every get() returns a new AuthAccountManagementUriProvider.
    return newInstance(authApiProvider.get(), configApiProvider.get());
  }

  public static AuthAccountManagementUriProvider_Factory create(
      Provider<AuthApi> authApiProvider, Provider<ConfigApi> configApiProvider) {
    return new AuthAccountManagementUriProvider_Factory(authApiProvider, configApiProvider);
  }

  public static AuthAccountManagementUriProvider newInstance(AuthApi authApi,
      ConfigApi configApi) {
    return new AuthAccountManagementUriProvider(authApi, configApi);
  }
}
