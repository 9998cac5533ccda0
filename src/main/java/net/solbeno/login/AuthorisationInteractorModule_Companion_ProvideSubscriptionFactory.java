/*
 * Adapts the companion provideSubscription method of AuthorisationInteractorModule into a Dagger
 * Factory of SubscriptionApi, drawing a Context from the supplied provider on each get call.
 */
package net.solbeno.login;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class AuthorisationInteractorModule_Companion_ProvideSubscriptionFactory implements Factory<SubscriptionApi> {
  private final Provider<Context> contextProvider;

  public AuthorisationInteractorModule_Companion_ProvideSubscriptionFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionApi get() {
    // Nothing is cached here: every get resolves the Context again and calls the module method
    // again, so any single-instance behaviour comes from the wrapper the component puts around
    // this factory.
    return provideSubscription(contextProvider.get());
  }

  public static AuthorisationInteractorModule_Companion_ProvideSubscriptionFactory create(
      Provider<Context> contextProvider) {
    return new AuthorisationInteractorModule_Companion_ProvideSubscriptionFactory(contextProvider);
  }

  public static SubscriptionApi provideSubscription(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null SubscriptionApi.
    return Preconditions.checkNotNullFromProvides(AuthorisationInteractorModule.Companion.provideSubscription(context));
  }
}
