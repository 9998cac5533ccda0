/*
 * Provides an Interceptors object by passing a Context from the stored provider to
 * EpisodeModule.Companion.provideInterceptors.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.network.api.interceptor.Interceptors;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideInterceptorsFactory implements Factory<Interceptors> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideInterceptorsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call repeats the lookup and the module call; the module method sets what the returned
   * Interceptors holds, and this class does not.
   */
  @Override
  public Interceptors get() {
    return provideInterceptors(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideInterceptorsFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideInterceptorsFactory(contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static Interceptors provideInterceptors(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideInterceptors(context));
  }
}
