/*
 * Supplies AppPreferences by passing a Context to
 * SubscriptionModule.Companion.providePreferenceApi. The get() method reads the Context provider
 * on each call and goes through the static providePreferenceApi, which adds the non-null check.
 */
package net.solbeno.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.AppPreferences;

@DaggerGenerated
public final class SubscriptionModule_Companion_ProvidePreferenceApiFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvidePreferenceApiFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    // The Context is resolved lazily, at each get(), not when the factory is built, and the result
    // is not cached.
    return providePreferenceApi(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvidePreferenceApiFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvidePreferenceApiFactory(contextProvider);
  }

  public static AppPreferences providePreferenceApi(Context context) {
    // checkNotNullFromProvides throws if providePreferenceApi returns null.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.providePreferenceApi(context));
  }
}
