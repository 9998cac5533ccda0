/*
 * Builds PendingPurchaseAppHook objects for Dagger. The factory keeps two providers set at
 * construction. On each get() it wraps both in DoubleCheck.lazy handles and passes them to
 * newInstance, so neither the interactor nor the terms of service is resolved when the hook is
 * created.
 */
package net.solbeno.shortz.apphook;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.authorisation.interactor.AuthorisationInteractor;
import net.solbeno.config.api.TermsOfService;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PendingPurchaseAppHook_Factory implements Factory<PendingPurchaseAppHook> {
  private final Provider<AuthorisationInteractor> interactorProvider;

  private final Provider<TermsOfService> termsOfServiceProvider;

  public PendingPurchaseAppHook_Factory(Provider<AuthorisationInteractor> interactorProvider,
      Provider<TermsOfService> termsOfServiceProvider) {
    this.interactorProvider = interactorProvider;
    this.termsOfServiceProvider = termsOfServiceProvider;
  }

  @Override
  public PendingPurchaseAppHook get() {
    // Each call makes a fresh pair of Lazy handles. Each handle resolves its provider on its first
    // get() and reuses that value afterwards, but hooks from separate calls do not share handles.
    return newInstance(DoubleCheck.lazy(interactorProvider), DoubleCheck.lazy(termsOfServiceProvider));
  }

  public static PendingPurchaseAppHook_Factory create(
      Provider<AuthorisationInteractor> interactorProvider,
      Provider<TermsOfService> termsOfServiceProvider) {
    return new PendingPurchaseAppHook_Factory(interactorProvider, termsOfServiceProvider);
  }

  public static PendingPurchaseAppHook newInstance(Lazy<AuthorisationInteractor> interactor,
      Lazy<TermsOfService> termsOfService) {
    return new PendingPurchaseAppHook(interactor, termsOfService);
  }
}
