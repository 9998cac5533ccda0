/*
 * Dagger factory that supplies the AuthApi by giving the Context from its provider to
 * AuthFeaturesModule's companion provideAuthApi. The static provideAuthApi also serves callers
 * that already hold a Context.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.api.AuthApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<Context> contextProvider;

  public AuthFeaturesModule_Companion_ProvideAuthApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(contextProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideAuthApiFactory create(
      Provider<Context> contextProvider) {
    return new AuthFeaturesModule_Companion_ProvideAuthApiFactory(contextProvider);
  }

  public static AuthApi provideAuthApi(Context context) {
    // checkNotNullFromProvides turns a null from the companion into a NullPointerException, so an
    // AuthApi returned by this method is never null.
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideAuthApi(context));
  }
}
