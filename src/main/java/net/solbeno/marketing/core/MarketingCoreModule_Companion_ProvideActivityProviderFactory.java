/*
 * Supplies an ActivityProvider by passing the Context from its provider to the module's
 * provideActivityProvider method, and checks on each get() that the result is not null.
 */
package net.solbeno.marketing.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;

@DaggerGenerated
public final class MarketingCoreModule_Companion_ProvideActivityProviderFactory implements Factory<ActivityProvider> {
  private final Provider<Context> contextProvider;

  public MarketingCoreModule_Companion_ProvideActivityProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityProvider get() {
    return provideActivityProvider(contextProvider.get());
  }

  public static MarketingCoreModule_Companion_ProvideActivityProviderFactory create(
      Provider<Context> contextProvider) {
    return new MarketingCoreModule_Companion_ProvideActivityProviderFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * callers of get() never receive null. The check runs on every call because nothing is cached.
   */
  public static ActivityProvider provideActivityProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(MarketingCoreModule.Companion.provideActivityProvider(context));
  }
}
