/*
 * Supplies a ProgressBasedRecommender for the landing view model. Each get takes a Context from
 * the context provider and passes it to provideProgressBasedRecommender, which calls
 * LandingModule.Companion; the factory stores only that provider, so one instance per call comes
 * from the module.
 */
package net.solbeno.shortz.landing.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender;

@DaggerGenerated
public final class LandingModule_Companion_ProvideProgressBasedRecommenderFactory implements Factory<ProgressBasedRecommender> {
  private final Provider<Context> contextProvider;

  public LandingModule_Companion_ProvideProgressBasedRecommenderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgressBasedRecommender get() {
    return provideProgressBasedRecommender(contextProvider.get());
  }

  public static LandingModule_Companion_ProvideProgressBasedRecommenderFactory create(
      Provider<Context> contextProvider) {
    return new LandingModule_Companion_ProvideProgressBasedRecommenderFactory(contextProvider);
  }

  public static ProgressBasedRecommender provideProgressBasedRecommender(Context context) {
    // checkNotNullFromProvides turns a null recommender from the module into an exception, so the
    // failure appears during construction and not at first use.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideProgressBasedRecommender(context));
  }
}
