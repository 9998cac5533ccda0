/*
 * Supplies SubscriptionPricePlaceholdersGenerator objects from RxSchedulers and a SubscriptionApi.
 * Its get asks the schedulers provider first and the subscription provider second, then passes
 * both values to newInstance, which calls the generator's constructor.
 */
package net.solbeno.shortz.marketing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class SubscriptionPricePlaceholdersGenerator_Factory implements Factory<SubscriptionPricePlaceholdersGenerator> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  public SubscriptionPricePlaceholdersGenerator_Factory(
      Provider<RxSchedulers> schedulersProvider,
      Provider<SubscriptionApi> subscriptionApiProvider) {
    this.schedulersProvider = schedulersProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
  }

  @Override
  public SubscriptionPricePlaceholdersGenerator get() {
    // Returns a fresh generator on every call; if the schedulers provider throws, the subscription
    // provider is never asked.
    return newInstance(schedulersProvider.get(), subscriptionApiProvider.get());
  }

  public static SubscriptionPricePlaceholdersGenerator_Factory create(
      Provider<RxSchedulers> schedulersProvider,
      Provider<SubscriptionApi> subscriptionApiProvider) {
    return new SubscriptionPricePlaceholdersGenerator_Factory(schedulersProvider, subscriptionApiProvider);
  }

  /**
   * Arguments are positional in the constructor's order, schedulers before the subscription API;
   * use this when both values are already available.
   */
  public static SubscriptionPricePlaceholdersGenerator newInstance(RxSchedulers schedulers,
      SubscriptionApi subscriptionApi) {
    return new SubscriptionPricePlaceholdersGenerator(schedulers, subscriptionApi);
  }
}
