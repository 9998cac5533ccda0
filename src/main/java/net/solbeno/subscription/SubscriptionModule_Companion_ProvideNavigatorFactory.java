/*
 * Builds a Navigator from an Android Context by passing it to
 * SubscriptionModule.Companion.provideNavigator. The get() method takes the Context from its
 * provider and routes through the static provideNavigator, which can also be called without a
 * factory instance.
 */
package net.solbeno.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
public final class SubscriptionModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideNavigatorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    // The factory caches nothing, so every get() fetches a fresh Context and calls the module
    // method again.
    return provideNavigator(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideNavigatorFactory(contextProvider);
  }

  public static Navigator provideNavigator(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // Navigator never reaches a caller.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideNavigator(context));
  }
}
