/*
 * Dagger factory that supplies a Navigator by passing the Context from its provider to
 * AuthFeaturesModule's companion provideNavigator. A null result is turned into a
 * NullPointerException before reaching the caller.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  public AuthFeaturesModule_Companion_ProvideNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    // Nothing is cached, so each call resolves the Context and reruns the companion method.
    return provideNavigator(contextProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new AuthFeaturesModule_Companion_ProvideNavigatorFactory(contextProvider);
  }

  public static Navigator provideNavigator(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideNavigator(context));
  }
}
