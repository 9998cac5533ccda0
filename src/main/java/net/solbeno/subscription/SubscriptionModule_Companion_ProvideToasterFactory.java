/*
 * Supplies a Toaster by passing a Context to SubscriptionModule.Companion.provideToaster. The
 * get() method resolves the Context on each call and goes through the static provideToaster, which
 * rejects a null result.
 */
package net.solbeno.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
public final class SubscriptionModule_Companion_ProvideToasterFactory implements Factory<Toaster> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideToasterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    // No Toaster is cached, so each get() calls the module method again.
    return provideToaster(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideToasterFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideToasterFactory(contextProvider);
  }

  public static Toaster provideToaster(Context context) {
    // Throws a NullPointerException if provideToaster returns null.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideToaster(context));
  }
}
