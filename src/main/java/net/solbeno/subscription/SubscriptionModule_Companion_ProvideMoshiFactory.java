/*
 * Supplies a Moshi instance built by SubscriptionModule.Companion.provideMoshi from the provided
 * Context. This factory does not cache, so each get makes a fresh module call with the current
 * context.
 */
package net.solbeno.subscription;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionModule_Companion_ProvideMoshiFactory implements Factory<Moshi> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideMoshiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideMoshiFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideMoshiFactory(contextProvider);
  }

  public static Moshi provideMoshi(Context context) {
    // Throws a NullPointerException if the module returns null, so dependents never receive a null
    // Moshi.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideMoshi(context));
  }
}
