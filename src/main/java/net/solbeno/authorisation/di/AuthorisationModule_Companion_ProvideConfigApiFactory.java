/*
 * Turns a Provider<Context> into ConfigApi objects by calling
 * AuthorisationModule.Companion.provideConfigApi. The static method does the work and null-checks
 * the result, and get() only feeds it the current Context. The component uses both the provider
 * form and the static form.
 */
package net.solbeno.authorisation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorisationModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Context> contextProvider;

  public AuthorisationModule_Companion_ProvideConfigApiFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigApi get() {
    // Nothing is stored between calls: every get() asks the provider for a Context and calls the
    // module again.
    return provideConfigApi(contextProvider.get());
  }

  public static AuthorisationModule_Companion_ProvideConfigApiFactory create(
      Provider<Context> contextProvider) {
    return new AuthorisationModule_Companion_ProvideConfigApiFactory(contextProvider);
  }

  public static ConfigApi provideConfigApi(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthorisationModule.Companion.provideConfigApi(context));
  }
}
