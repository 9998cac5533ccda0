/*
 * Provides a DemographicsRepository by resolving a Context and passing construction to
 * ProfileModule.Companion. create is the entry point that wires in the Context provider. get
 * performs the lookup and the module call on every invocation.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.DemographicsRepository;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideDemographicsRepositoryFactory implements Factory<DemographicsRepository> {
  /**
   * Held as a provider, not a Context, so the lookup waits until get runs.
   */
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideDemographicsRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DemographicsRepository get() {
    return provideDemographicsRepository(contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideDemographicsRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideDemographicsRepositoryFactory(contextProvider);
  }

  public static DemographicsRepository provideDemographicsRepository(Context context) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideDemographicsRepository(context));
  }
}
