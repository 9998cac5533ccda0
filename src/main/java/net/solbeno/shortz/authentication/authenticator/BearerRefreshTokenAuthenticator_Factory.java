/*
 * Dagger factory for BearerRefreshTokenAuthenticator, built from an AuthApi and a Flowable that
 * emits AuthRetrofitService. Each get() resolves both providers at once and calls newInstance,
 * which forwards them to the constructor.
 */
package net.solbeno.shortz.authentication.authenticator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.authentication.service.AuthRetrofitService;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BearerRefreshTokenAuthenticator_Factory implements Factory<BearerRefreshTokenAuthenticator> {
  private final Provider<AuthApi> authApiProvider;

  // The provider yields a Flowable rather than a service object, so the authenticator is handed
  // the stream and obtains a service only through it.
  private final Provider<Flowable<AuthRetrofitService>> authServiceProvider;

  public BearerRefreshTokenAuthenticator_Factory(Provider<AuthApi> authApiProvider,
      Provider<Flowable<AuthRetrofitService>> authServiceProvider) {
    this.authApiProvider = authApiProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public BearerRefreshTokenAuthenticator get() {
    // Both dependencies are fetched on every call, and no Lazy wrapping is used here, unlike the
    // hook factory.
    return newInstance(authApiProvider.get(), authServiceProvider.get());
  }

  public static BearerRefreshTokenAuthenticator_Factory create(Provider<AuthApi> authApiProvider,
      Provider<Flowable<AuthRetrofitService>> authServiceProvider) {
    return new BearerRefreshTokenAuthenticator_Factory(authApiProvider, authServiceProvider);
  }

  public static BearerRefreshTokenAuthenticator newInstance(AuthApi authApi,
      Flowable<AuthRetrofitService> authService) {
    return new BearerRefreshTokenAuthenticator(authApi, authService);
  }
}
