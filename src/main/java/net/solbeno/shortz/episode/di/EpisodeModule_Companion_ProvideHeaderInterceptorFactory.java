/*
 * Makes a HeaderInterceptor from a Context, which get() fetches from contextProvider and passes to
 * EpisodeModule.Companion.provideHeaderInterceptor.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.network.api.interceptor.HeaderInterceptor;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final Provider<Context> contextProvider;

  /**
   * Stores the provider only; no Context is requested while the factory is built.
   */
  public EpisodeModule_Companion_ProvideHeaderInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return provideHeaderInterceptor(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideHeaderInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideHeaderInterceptorFactory(contextProvider);
  }

  /**
   * Shared with get(); checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so callers never receive a null interceptor.
   */
  public static HeaderInterceptor provideHeaderInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideHeaderInterceptor(context));
  }
}
