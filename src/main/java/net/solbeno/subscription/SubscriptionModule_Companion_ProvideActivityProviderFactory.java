/*
 * Supplies an ActivityProvider by passing the Context from its provider to
 * SubscriptionModule.Companion.provideActivityProvider. get reads the context again on each call
 * and delegates to the static provideActivityProvider, so each call asks the module for a value
 * anew.
 */
package net.solbeno.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionModule_Companion_ProvideActivityProviderFactory implements Factory<ActivityProvider> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideActivityProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityProvider get() {
    return provideActivityProvider(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideActivityProviderFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideActivityProviderFactory(contextProvider);
  }

  public static ActivityProvider provideActivityProvider(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null ActivityProvider.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideActivityProvider(context));
  }
}
