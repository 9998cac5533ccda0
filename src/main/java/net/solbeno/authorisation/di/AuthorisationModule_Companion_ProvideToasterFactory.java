/*
 * Supplies Toaster objects by handing a Context to AuthorisationModule.Companion.provideToaster.
 * The result is null-checked. get() reads the Context from the stored provider on each call and
 * does not cache the Toaster it returns.
 */
package net.solbeno.authorisation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorisationModule_Companion_ProvideToasterFactory implements Factory<Toaster> {
  private final Provider<Context> contextProvider;

  public AuthorisationModule_Companion_ProvideToasterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    return provideToaster(contextProvider.get());
  }

  public static AuthorisationModule_Companion_ProvideToasterFactory create(
      Provider<Context> contextProvider) {
    return new AuthorisationModule_Companion_ProvideToasterFactory(contextProvider);
  }

  public static Toaster provideToaster(Context context) {
    // The component calls this static method directly whenever a screen needs a Toaster, so each
    // injection runs the module method again.
    return Preconditions.checkNotNullFromProvides(AuthorisationModule.Companion.provideToaster(context));
  }
}
