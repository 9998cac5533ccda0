/*
 * Supplies an ExperimentIdInterceptor to Dagger by calling
 * StoryModule.Companion.provideExperimentIdInterceptor with a Context.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.network.api.interceptor.ExperimentIdInterceptor;

@DaggerGenerated
public final class StoryModule_Companion_ProvideExperimentIdInterceptorFactory implements Factory<ExperimentIdInterceptor> {
  private final Provider<Context> contextProvider;

  /**
   * Keeps only the provider; the Context is resolved on each get(), not here.
   */
  public StoryModule_Companion_ProvideExperimentIdInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExperimentIdInterceptor get() {
    // Every call resolves the Context and runs the module method anew, so whether callers share
    // one interceptor depends on the module method, not on this factory.
    return provideExperimentIdInterceptor(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideExperimentIdInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideExperimentIdInterceptorFactory(contextProvider);
  }

  public static ExperimentIdInterceptor provideExperimentIdInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideExperimentIdInterceptor(context));
  }
}
