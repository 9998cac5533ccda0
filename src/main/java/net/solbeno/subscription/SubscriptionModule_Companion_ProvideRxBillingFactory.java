/*
 * Supplies an RxBilling from an ActivityProvider and RxSchedulers by calling
 * SubscriptionModule.Companion.provideRxBilling. This path resolves both providers fully at get()
 * time, which differs from RxBilling_Factory, where they are wrapped in Lazy and passed to the
 * constructor.
 */
package net.solbeno.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.subscription.billing.RxBilling;

@DaggerGenerated
public final class SubscriptionModule_Companion_ProvideRxBillingFactory implements Factory<RxBilling> {
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public SubscriptionModule_Companion_ProvideRxBillingFactory(
      Provider<ActivityProvider> activityProvider, Provider<RxSchedulers> schedulersProvider) {
    // The two providers are stored in the same order in which get() later resolves them and passes
    // them to the module method.
    this.activityProvider = activityProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RxBilling get() {
    // Both dependencies are fetched at each call, ActivityProvider first, so any failure in
    // obtaining one surfaces here rather than inside RxBilling.
    return provideRxBilling(activityProvider.get(), schedulersProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideRxBillingFactory create(
      Provider<ActivityProvider> activityProvider, Provider<RxSchedulers> schedulersProvider) {
    return new SubscriptionModule_Companion_ProvideRxBillingFactory(activityProvider, schedulersProvider);
  }

  public static RxBilling provideRxBilling(ActivityProvider activityProvider,
      RxSchedulers schedulers) {
    // A null from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideRxBilling(activityProvider, schedulers));
  }
}
