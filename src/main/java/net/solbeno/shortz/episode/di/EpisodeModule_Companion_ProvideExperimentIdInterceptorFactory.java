/*
 * Supplies an ExperimentIdInterceptor: each get() fetches a Context from the stored provider,
 * passes it to EpisodeModule.Companion.provideExperimentIdInterceptor, and checks that the result
 * is not null.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.network.api.interceptor.ExperimentIdInterceptor;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideExperimentIdInterceptorFactory implements Factory<ExperimentIdInterceptor> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideExperimentIdInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * No instance is kept between calls, so each get() runs the module method again.
   */
  @Override
  public ExperimentIdInterceptor get() {
    return provideExperimentIdInterceptor(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideExperimentIdInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideExperimentIdInterceptorFactory(contextProvider);
  }

  /**
   * Exposed statically so that a caller holding a Context can make the interceptor without
   * building a factory.
   */
  public static ExperimentIdInterceptor provideExperimentIdInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideExperimentIdInterceptor(context));
  }
}
