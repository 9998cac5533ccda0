/*
 * Yields an AuthorisationInteractor per get() call: it queries the stored Context provider, passes
 * the Context to EpisodeModule.Companion.provideAuthorisationInteractor, and checks that the
 * result is not null.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.authorisation.interactor.AuthorisationInteractor;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideAuthorisationInteractorFactory implements Factory<AuthorisationInteractor> {
  /**
   * Kept for the factory's lifetime and queried anew on every get(); the provider alone decides
   * whether that Context is the same object each time.
   */
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideAuthorisationInteractorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorisationInteractor get() {
    return provideAuthorisationInteractor(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideAuthorisationInteractorFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideAuthorisationInteractorFactory(contextProvider);
  }

  /**
   * Callable directly by code that already holds a Context.
   */
  public static AuthorisationInteractor provideAuthorisationInteractor(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideAuthorisationInteractor(context));
  }
}
