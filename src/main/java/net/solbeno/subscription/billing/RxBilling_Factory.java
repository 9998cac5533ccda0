/*
 * Builds an RxBilling through its constructor, passing the ActivityProvider and RxSchedulers as
 * Lazy values instead of resolved objects. This means RxBilling obtains each dependency only when
 * it first asks for it.
 */
package net.solbeno.subscription.billing;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;
import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class RxBilling_Factory implements Factory<RxBilling> {
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public RxBilling_Factory(Provider<ActivityProvider> activityProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.activityProvider = activityProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RxBilling get() {
    // DoubleCheck.lazy wraps each provider so that get() is called at most once per wrapper and
    // the value is then reused. New wrappers are made on every call, so each RxBilling keeps its
    // own cached pair.
    return newInstance(DoubleCheck.lazy(activityProvider), DoubleCheck.lazy(schedulersProvider));
  }

  public static RxBilling_Factory create(Provider<ActivityProvider> activityProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new RxBilling_Factory(activityProvider, schedulersProvider);
  }

  /**
   * newInstance takes ready Lazy values, which lets a caller build RxBilling without a provider.
   */
  public static RxBilling newInstance(Lazy<ActivityProvider> activityProvider,
      Lazy<RxSchedulers> schedulers) {
    return new RxBilling(activityProvider, schedulers);
  }
}
