/*
 * Produces RewardedAdController objects on demand by calling
 * AuthorisationModule.Companion.provideRewardedAdController with a Context. create() wraps a
 * Context provider, and get() resolves that Context and goes through the static method. The static
 * method rejects a null result.
 */
package net.solbeno.authorisation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.ads.controller.RewardedAdController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorisationModule_Companion_ProvideRewardedAdControllerFactory implements Factory<RewardedAdController> {
  // The only state. It holds a Provider rather than a Context, so the Context is read at each
  // get() and not when the factory is built.
  private final Provider<Context> contextProvider;

  public AuthorisationModule_Companion_ProvideRewardedAdControllerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardedAdController get() {
    return provideRewardedAdController(contextProvider.get());
  }

  public static AuthorisationModule_Companion_ProvideRewardedAdControllerFactory create(
      Provider<Context> contextProvider) {
    return new AuthorisationModule_Companion_ProvideRewardedAdControllerFactory(contextProvider);
  }

  public static RewardedAdController provideRewardedAdController(Context context) {
    // Throws NullPointerException if the module returns null. Otherwise the value is returned
    // without caching.
    return Preconditions.checkNotNullFromProvides(AuthorisationModule.Companion.provideRewardedAdController(context));
  }
}
