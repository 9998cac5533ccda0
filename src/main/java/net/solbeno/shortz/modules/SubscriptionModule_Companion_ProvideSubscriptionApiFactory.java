/*
 * Supplies a SubscriptionApi for injection by passing the Context from contextProvider to
 * SubscriptionModule.Companion.provideSubscriptionApi and rejecting a null result.
 */
package net.solbeno.shortz.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class SubscriptionModule_Companion_ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideSubscriptionApiFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionApi get() {
    // The context provider is read on every call and nothing is cached here, so each get() yields
    // whatever the module method returns for that context.
    return provideSubscriptionApi(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideSubscriptionApiFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideSubscriptionApiFactory(contextProvider);
  }

  public static SubscriptionApi provideSubscriptionApi(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideSubscriptionApi(context));
  }
}
