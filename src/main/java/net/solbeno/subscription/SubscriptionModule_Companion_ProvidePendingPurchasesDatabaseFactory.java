/*
 * Supplies the PendingPurchasesDatabase by handing a Context to
 * SubscriptionModule.Companion.providePendingPurchasesDatabase. The get() method resolves the
 * Context provider at call time and delegates to the static method, so holding this factory
 * creates no database until get() runs.
 */
package net.solbeno.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.subscription.repository.persistence.PendingPurchasesDatabase;

@DaggerGenerated
public final class SubscriptionModule_Companion_ProvidePendingPurchasesDatabaseFactory implements Factory<PendingPurchasesDatabase> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvidePendingPurchasesDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingPurchasesDatabase get() {
    // No instance is kept here, so repeated get() calls each call the module method again and may
    // receive separate databases.
    return providePendingPurchasesDatabase(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvidePendingPurchasesDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvidePendingPurchasesDatabaseFactory(contextProvider);
  }

  public static PendingPurchasesDatabase providePendingPurchasesDatabase(Context context) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.providePendingPurchasesDatabase(context));
  }
}
