/*
 * Builds a DefaultSubscriptionVerifier through its constructor from the Flowable of
 * SubscriptionService that SubscriptionModule.Companion.provideSubscriptionService supplies. The
 * get() method resolves that provider and hands the stream to newInstance.
 */
package net.solbeno.subscription.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

@DaggerGenerated
public final class DefaultSubscriptionVerifier_Factory implements Factory<DefaultSubscriptionVerifier> {
  private final Provider<Flowable<SubscriptionService>> subscriptionServiceProvider;

  public DefaultSubscriptionVerifier_Factory(
      Provider<Flowable<SubscriptionService>> subscriptionServiceProvider) {
    // The provider is kept unresolved until get(), so building this factory triggers no network
    // setup.
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  @Override
  public DefaultSubscriptionVerifier get() {
    // Each call resolves the Flowable again and constructs a new verifier around it.
    return newInstance(subscriptionServiceProvider.get());
  }

  public static DefaultSubscriptionVerifier_Factory create(
      Provider<Flowable<SubscriptionService>> subscriptionServiceProvider) {
    return new DefaultSubscriptionVerifier_Factory(subscriptionServiceProvider);
  }

  public static DefaultSubscriptionVerifier newInstance(
      Flowable<SubscriptionService> subscriptionService) {
    // No null check is applied here, so a null Flowable reaches the constructor unchanged.
    return new DefaultSubscriptionVerifier(subscriptionService);
  }
}
