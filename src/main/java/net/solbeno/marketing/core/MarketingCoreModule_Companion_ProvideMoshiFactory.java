/*
 * Supplies a Moshi instance by passing the Context from its provider to the module's provideMoshi
 * method on each get() call.
 */
package net.solbeno.marketing.core;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MarketingCoreModule_Companion_ProvideMoshiFactory implements Factory<Moshi> {
  private final Provider<Context> contextProvider;

  public MarketingCoreModule_Companion_ProvideMoshiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(contextProvider.get());
  }

  public static MarketingCoreModule_Companion_ProvideMoshiFactory create(
      Provider<Context> contextProvider) {
    return new MarketingCoreModule_Companion_ProvideMoshiFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if provideMoshi returns null, so get()
   * never hands out null. No result is cached between calls.
   */
  public static Moshi provideMoshi(Context context) {
    return Preconditions.checkNotNullFromProvides(MarketingCoreModule.Companion.provideMoshi(context));
  }
}
