/*
 * Supplies an OkHttpClient by passing the Context from its provider to the module's provideOkHttp
 * method whenever get() runs.
 */
package net.solbeno.marketing.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class MarketingCoreModule_Companion_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public MarketingCoreModule_Companion_ProvideOkHttpFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(contextProvider.get());
  }

  public static MarketingCoreModule_Companion_ProvideOkHttpFactory create(
      Provider<Context> contextProvider) {
    return new MarketingCoreModule_Companion_ProvideOkHttpFactory(contextProvider);
  }

  /**
   * A null from provideOkHttp becomes a NullPointerException here. Because nothing is cached, each
   * get() call goes through the module method again and repeats this check.
   */
  public static OkHttpClient provideOkHttp(Context context) {
    return Preconditions.checkNotNullFromProvides(MarketingCoreModule.Companion.provideOkHttp(context));
  }
}
