/*
 * Provides an OnboardingRepository. create wires in a Context provider, and each get resolves it
 * and hands the Context to ProfileModule.Companion.provideOnboardingRepository.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.OnboardingRepository;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideOnboardingRepositoryFactory implements Factory<OnboardingRepository> {
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideOnboardingRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingRepository get() {
    // Nothing is cached here, so whether instances are shared depends on the module method.
    return provideOnboardingRepository(contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideOnboardingRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideOnboardingRepositoryFactory(contextProvider);
  }

  public static OnboardingRepository provideOnboardingRepository(Context context) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideOnboardingRepository(context));
  }
}
