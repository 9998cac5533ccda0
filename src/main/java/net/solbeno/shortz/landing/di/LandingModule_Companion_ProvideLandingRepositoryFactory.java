/*
 * Supplies the LandingRepository for the landing view model. Each get resolves a Context through
 * the context provider and hands it to provideLandingRepository, which calls
 * LandingModule.Companion; the factory holds only the provider.
 */
package net.solbeno.shortz.landing.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.LandingRepository;

@DaggerGenerated
public final class LandingModule_Companion_ProvideLandingRepositoryFactory implements Factory<LandingRepository> {
  private final Provider<Context> contextProvider;

  public LandingModule_Companion_ProvideLandingRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LandingRepository get() {
    return provideLandingRepository(contextProvider.get());
  }

  public static LandingModule_Companion_ProvideLandingRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new LandingModule_Companion_ProvideLandingRepositoryFactory(contextProvider);
  }

  public static LandingRepository provideLandingRepository(Context context) {
    // checkNotNullFromProvides throws when the module yields null, so a null repository cannot
    // reach the view model's constructor.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideLandingRepository(context));
  }
}
