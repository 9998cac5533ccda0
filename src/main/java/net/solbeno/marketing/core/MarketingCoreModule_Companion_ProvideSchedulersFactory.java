/*
 * Supplies RxSchedulers, the type that the sync manager, campaign service and preferences
 * repository factories require. It does this by passing the Context from its provider to the
 * module's provideSchedulers method.
 */
package net.solbeno.marketing.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class MarketingCoreModule_Companion_ProvideSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public MarketingCoreModule_Companion_ProvideSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    return provideSchedulers(contextProvider.get());
  }

  public static MarketingCoreModule_Companion_ProvideSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new MarketingCoreModule_Companion_ProvideSchedulersFactory(contextProvider);
  }

  /**
   * Throws a NullPointerException when provideSchedulers returns null, so a missing scheduler
   * object fails at lookup rather than inside a consumer.
   */
  public static RxSchedulers provideSchedulers(Context context) {
    return Preconditions.checkNotNullFromProvides(MarketingCoreModule.Companion.provideSchedulers(context));
  }
}
