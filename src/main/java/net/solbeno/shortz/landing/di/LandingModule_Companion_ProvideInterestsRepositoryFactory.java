/*
 * Supplies an InterestsRepository for the landing view model. get obtains a Context from its
 * provider on every call and passes it to provideInterestsRepository, which delegates to
 * LandingModule.Companion; caching, if any, is left to the module.
 */
package net.solbeno.shortz.landing.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.InterestsRepository;

@DaggerGenerated
public final class LandingModule_Companion_ProvideInterestsRepositoryFactory implements Factory<InterestsRepository> {
  private final Provider<Context> contextProvider;

  public LandingModule_Companion_ProvideInterestsRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterestsRepository get() {
    return provideInterestsRepository(contextProvider.get());
  }

  public static LandingModule_Companion_ProvideInterestsRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new LandingModule_Companion_ProvideInterestsRepositoryFactory(contextProvider);
  }

  public static InterestsRepository provideInterestsRepository(Context context) {
    // checkNotNullFromProvides rejects a null result from the module, so building the view model
    // stops here instead of carrying a null repository.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideInterestsRepository(context));
  }
}
