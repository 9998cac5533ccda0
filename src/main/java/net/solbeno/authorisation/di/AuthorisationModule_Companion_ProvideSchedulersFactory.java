/*
 * Supplies RxSchedulers from a Context through AuthorisationModule.Companion.provideSchedulers.
 * The component calls the static provideSchedulers directly for field injection, and it wraps
 * create() as a provider for the ViewModel factories. Both end in the same null check.
 */
package net.solbeno.authorisation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorisationModule_Companion_ProvideSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public AuthorisationModule_Companion_ProvideSchedulersFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    return provideSchedulers(contextProvider.get());
  }

  public static AuthorisationModule_Companion_ProvideSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new AuthorisationModule_Companion_ProvideSchedulersFactory(contextProvider);
  }

  public static RxSchedulers provideSchedulers(Context context) {
    // NullPointerException is thrown here if the module yields null, so schedulers are never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(AuthorisationModule.Companion.provideSchedulers(context));
  }
}
