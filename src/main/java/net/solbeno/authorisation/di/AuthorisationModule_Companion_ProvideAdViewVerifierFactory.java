/*
 * Supplies AdViewVerifier objects to the Dagger graph by handing a Context to
 * AuthorisationModule.Companion.provideAdViewVerifier. Callers either build an instance with
 * create() and call get(), or call the static provideAdViewVerifier directly. Both paths end in
 * the same null check, and nothing is cached here.
 */
package net.solbeno.authorisation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.ads.AdViewVerifier;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorisationModule_Companion_ProvideAdViewVerifierFactory implements Factory<AdViewVerifier> {
  private final Provider<Context> contextProvider;

  public AuthorisationModule_Companion_ProvideAdViewVerifierFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdViewVerifier get() {
    // Reads the Context from its provider on every call, so each get() runs the module method
    // again and gets back whatever it returns then.
    return provideAdViewVerifier(contextProvider.get());
  }

  public static AuthorisationModule_Companion_ProvideAdViewVerifierFactory create(
      Provider<Context> contextProvider) {
    return new AuthorisationModule_Companion_ProvideAdViewVerifierFactory(contextProvider);
  }

  public static AdViewVerifier provideAdViewVerifier(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthorisationModule.Companion.provideAdViewVerifier(context));
  }
}
