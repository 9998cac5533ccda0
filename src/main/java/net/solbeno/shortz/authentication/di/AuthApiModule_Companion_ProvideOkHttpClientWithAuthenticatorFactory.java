/*
 * Dagger factory that supplies an OkHttpClient carrying a BearerAuthenticator. On each get() it
 * takes a base client and an authenticator from its providers and passes them to AuthApiModule's
 * companion method provideOkHttpClientWithAuthenticator. That method's result is checked for null
 * before it is returned.
 */
package net.solbeno.shortz.authentication.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.BearerAuthenticator;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthApiModule_Companion_ProvideOkHttpClientWithAuthenticatorFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<BearerAuthenticator> authenticatorProvider;

  public AuthApiModule_Companion_ProvideOkHttpClientWithAuthenticatorFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<BearerAuthenticator> authenticatorProvider) {
    this.clientProvider = clientProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base client is fetched before the authenticator. Nothing is cached here, so each call
    // runs the companion method again unless the component scopes this binding.
    return provideOkHttpClientWithAuthenticator(clientProvider.get(), authenticatorProvider.get());
  }

  public static AuthApiModule_Companion_ProvideOkHttpClientWithAuthenticatorFactory create(
      Provider<OkHttpClient> clientProvider, Provider<BearerAuthenticator> authenticatorProvider) {
    return new AuthApiModule_Companion_ProvideOkHttpClientWithAuthenticatorFactory(clientProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClientWithAuthenticator(OkHttpClient client,
      BearerAuthenticator authenticator) {
    // A null from the companion method becomes a NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(AuthApiModule.Companion.provideOkHttpClientWithAuthenticator(client, authenticator));
  }
}
