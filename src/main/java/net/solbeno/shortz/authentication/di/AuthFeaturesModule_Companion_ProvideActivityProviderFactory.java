/*
 * Dagger factory that supplies an ActivityProvider by passing the Context from its provider to
 * AuthFeaturesModule's companion method provideActivityProvider on each get(). The static
 * provideActivityProvider can also be called directly with a Context, and it throws a
 * NullPointerException if the companion returns null.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideActivityProviderFactory implements Factory<ActivityProvider> {
  private final Provider<Context> contextProvider;

  public AuthFeaturesModule_Companion_ProvideActivityProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityProvider get() {
    // The Context is resolved anew on each call, so each ActivityProvider is built from whatever
    // Context the provider returns at that moment.
    return provideActivityProvider(contextProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideActivityProviderFactory create(
      Provider<Context> contextProvider) {
    return new AuthFeaturesModule_Companion_ProvideActivityProviderFactory(contextProvider);
  }

  public static ActivityProvider provideActivityProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideActivityProvider(context));
  }
}
