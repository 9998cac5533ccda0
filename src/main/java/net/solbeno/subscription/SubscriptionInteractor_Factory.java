/*
 * Produces SubscriptionInteractor objects from five dependencies: a subscription verifier, a
 * pending purchase repository, an RxBilling, an EventLogger and a ConfigApi. create stores the
 * five providers. get reads each one once, in that order, and passes the values to newInstance,
 * which calls the constructor. This class keeps no instances, so whether repeated gets share
 * dependencies depends only on how the supplied providers cache.
 */
package net.solbeno.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.subscription.billing.RxBilling;
import net.solbeno.subscription.repository.PendingPurchaseRepository;
import net.solbeno.subscription.repository.SubscriptionVerifier;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionInteractor_Factory implements Factory<SubscriptionInteractor> {
  // Typed as the interface, so a provider of any implementation can be passed; the subscription
  // component supplies its concrete verifier provider through a raw cast.
  private final Provider<SubscriptionVerifier> subscriptionVerifierProvider;

  private final Provider<PendingPurchaseRepository> pendingPurchaseRepositoryProvider;

  private final Provider<RxBilling> rxBillingProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConfigApi> configApiProvider;

  public SubscriptionInteractor_Factory(Provider<SubscriptionVerifier> subscriptionVerifierProvider,
      Provider<PendingPurchaseRepository> pendingPurchaseRepositoryProvider,
      Provider<RxBilling> rxBillingProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ConfigApi> configApiProvider) {
    this.subscriptionVerifierProvider = subscriptionVerifierProvider;
    this.pendingPurchaseRepositoryProvider = pendingPurchaseRepositoryProvider;
    this.rxBillingProvider = rxBillingProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public SubscriptionInteractor get() {
    // Each get builds a new interactor. Callers that need one shared instance wrap this factory,
    // as the subscription component does with DoubleCheck.
    return newInstance(subscriptionVerifierProvider.get(), pendingPurchaseRepositoryProvider.get(), rxBillingProvider.get(), eventLoggerProvider.get(), configApiProvider.get());
  }

  public static SubscriptionInteractor_Factory create(
      Provider<SubscriptionVerifier> subscriptionVerifierProvider,
      Provider<PendingPurchaseRepository> pendingPurchaseRepositoryProvider,
      Provider<RxBilling> rxBillingProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ConfigApi> configApiProvider) {
    return new SubscriptionInteractor_Factory(subscriptionVerifierProvider, pendingPurchaseRepositoryProvider, rxBillingProvider, eventLoggerProvider, configApiProvider);
  }

  public static SubscriptionInteractor newInstance(SubscriptionVerifier subscriptionVerifier,
      PendingPurchaseRepository pendingPurchaseRepository, RxBilling rxBilling,
      EventLogger eventLogger, ConfigApi configApi) {
    // Arguments must follow the constructor order: verifier, repository, billing, logger, config.
    return new SubscriptionInteractor(subscriptionVerifier, pendingPurchaseRepository, rxBilling, eventLogger, configApi);
  }
}
