/*
 * Produces an Authorisation from a Context by delegating to
 * EpisodeModule.Companion.provideAuthorisation, and rejects a null result before returning it.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.authorisation.Authorisation;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideAuthorisationFactory implements Factory<Authorisation> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideAuthorisationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Authorisation get() {
    return provideAuthorisation(contextProvider.get());
  }

  /**
   * Static entry for wiring this factory to a Context provider; it only stores the provider and
   * calls nothing on it.
   */
  public static EpisodeModule_Companion_ProvideAuthorisationFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideAuthorisationFactory(contextProvider);
  }

  /**
   * Takes the same path as get(), minus the provider lookup.
   */
  public static Authorisation provideAuthorisation(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideAuthorisation(context));
  }
}
