/*
 * Provides SubscriptionApi objects by passing the Context from a provider to
 * AuthorisationModule.Companion.provideSubscription. The result is null-checked. The stored
 * provider is the only state, and every get() repeats the module call instead of reusing an
 * earlier result.
 */
package net.solbeno.authorisation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorisationModule_Companion_ProvideSubscriptionFactory implements Factory<SubscriptionApi> {
  private final Provider<Context> contextProvider;

  public AuthorisationModule_Companion_ProvideSubscriptionFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionApi get() {
    return provideSubscription(contextProvider.get());
  }

  public static AuthorisationModule_Companion_ProvideSubscriptionFactory create(
      Provider<Context> contextProvider) {
    // This is the route the component uses. It only wraps the provider and does not call the
    // module until get() runs.
    return new AuthorisationModule_Companion_ProvideSubscriptionFactory(contextProvider);
  }

  public static SubscriptionApi provideSubscription(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthorisationModule.Companion.provideSubscription(context));
  }
}
