/*
 * Supplies the AuthorisationInteractor by reading a Context from its provider on each get() call
 * and passing it to AuthorisationInteractorModule.Companion.bindAuthorisationInteractor. The
 * static bindAuthorisationInteractor method can also be called directly with a Context, which
 * skips the provider.
 */
package net.solbeno.shortz.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.authorisation.interactor.AuthorisationInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorisationInteractorModule_Companion_BindAuthorisationInteractorFactory implements Factory<AuthorisationInteractor> {
  private final Provider<Context> contextProvider;

  public AuthorisationInteractorModule_Companion_BindAuthorisationInteractorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorisationInteractor get() {
    // The Context is resolved when get() runs, not in the constructor, so building the factory
    // does not need the Context to exist yet.
    return bindAuthorisationInteractor(contextProvider.get());
  }

  public static AuthorisationInteractorModule_Companion_BindAuthorisationInteractorFactory create(
      Provider<Context> contextProvider) {
    return new AuthorisationInteractorModule_Companion_BindAuthorisationInteractorFactory(contextProvider);
  }

  public static AuthorisationInteractor bindAuthorisationInteractor(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthorisationInteractorModule.Companion.bindAuthorisationInteractor(context));
  }
}
