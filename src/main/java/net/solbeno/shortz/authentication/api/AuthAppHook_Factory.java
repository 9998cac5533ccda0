/*
 * Dagger factory that makes a new AuthAppHook on each get(), using the AuthApi returned by its
 * stored provider. create() builds the factory, and newInstance() builds the hook directly from an
 * AuthApi the caller already holds, skipping the provider.
 */
package net.solbeno.shortz.authentication.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthAppHook_Factory implements Factory<AuthAppHook> {
  private final Provider<AuthApi> authApiProvider;

  public AuthAppHook_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthAppHook get() {
    return newInstance(authApiProvider.get());
  }

  public static AuthAppHook_Factory create(Provider<AuthApi> authApiProvider) {
    return new AuthAppHook_Factory(authApiProvider);
  }

  public static AuthAppHook newInstance(AuthApi authApi) {
    return new AuthAppHook(authApi);
  }
}
