/*
 * Builds a SimpleAuthorisationInteractor for dependency injection, taking its SubscriptionApi from
 * a provider each time get() runs. The static create() only wraps a provider, while newInstance()
 * builds straight from a ready SubscriptionApi, so both routes end in the same constructor call.
 */
package net.solbeno.authorisation.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimpleAuthorisationInteractor_Factory implements Factory<SimpleAuthorisationInteractor> {
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  public SimpleAuthorisationInteractor_Factory(Provider<SubscriptionApi> subscriptionApiProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
  }

  @Override
  public SimpleAuthorisationInteractor get() {
    // Unscoped: each call asks the provider again and returns a new interactor.
    return newInstance(subscriptionApiProvider.get());
  }

  public static SimpleAuthorisationInteractor_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider) {
    return new SimpleAuthorisationInteractor_Factory(subscriptionApiProvider);
  }

  public static SimpleAuthorisationInteractor newInstance(
      SubscriptionApi subscriptionApi) {
    return new SimpleAuthorisationInteractor(subscriptionApi);
  }
}
