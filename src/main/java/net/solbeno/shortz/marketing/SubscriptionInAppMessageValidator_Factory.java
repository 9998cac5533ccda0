/*
 * Supplies SubscriptionInAppMessageValidator objects, each built from the SubscriptionApi that the
 * single provider returns when get runs.
 */
package net.solbeno.shortz.marketing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class SubscriptionInAppMessageValidator_Factory implements Factory<SubscriptionInAppMessageValidator> {
  /**
   * Only the provider is kept, and the subscription API is requested anew on every get, so each
   * validator receives whatever the provider gives at that moment.
   */
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  public SubscriptionInAppMessageValidator_Factory(
      Provider<SubscriptionApi> subscriptionApiProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
  }

  @Override
  public SubscriptionInAppMessageValidator get() {
    return newInstance(subscriptionApiProvider.get());
  }

  public static SubscriptionInAppMessageValidator_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider) {
    return new SubscriptionInAppMessageValidator_Factory(subscriptionApiProvider);
  }

  /**
   * Builds a validator directly from a SubscriptionApi, skipping the provider.
   */
  public static SubscriptionInAppMessageValidator newInstance(
      SubscriptionApi subscriptionApi) {
    return new SubscriptionInAppMessageValidator(subscriptionApi);
  }
}
