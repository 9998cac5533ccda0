/*
 * Dagger factory that builds a ConnectProfileInteractor from an AuthApi provider; the provider is
 * only stored at construction and is asked for its value when get runs.
 */
package net.solbeno.shortz.profile.features.user.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.api.AuthApi;

@DaggerGenerated
public final class ConnectProfileInteractor_Factory implements Factory<ConnectProfileInteractor> {
  private final Provider<AuthApi> authApiProvider;

  public ConnectProfileInteractor_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public ConnectProfileInteractor get() {
    // AuthApi is resolved at call time, not when the factory is made, and a new interactor is
    // built on every call, since nothing is cached here.
    return newInstance(authApiProvider.get());
  }

  public static ConnectProfileInteractor_Factory create(Provider<AuthApi> authApiProvider) {
    return new ConnectProfileInteractor_Factory(authApiProvider);
  }

  public static ConnectProfileInteractor newInstance(AuthApi authApi) {
    return new ConnectProfileInteractor(authApi);
  }
}
