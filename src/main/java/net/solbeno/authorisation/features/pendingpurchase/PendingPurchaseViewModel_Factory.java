/*
 * Builds PendingPurchaseViewModel objects from four Providers. get() pulls one value from each
 * Provider and passes them to newInstance, which calls the view model constructor. newInstance can
 * also be called directly when the four dependencies are already resolved, bypassing the
 * Providers.
 */
package net.solbeno.authorisation.features.pendingpurchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.authorisation.Authorisation;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.network.api.RxNetworks;
import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class PendingPurchaseViewModel_Factory implements Factory<PendingPurchaseViewModel> {
  /**
   * Only the Provider is stored, so an Authorisation is looked up at each get() call rather than
   * when the factory is created.
   */
  private final Provider<Authorisation> authorisationProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxNetworks> rxNetworksProvider;

  public PendingPurchaseViewModel_Factory(Provider<Authorisation> authorisationProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<RxNetworks> rxNetworksProvider) {
    this.authorisationProvider = authorisationProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxNetworksProvider = rxNetworksProvider;
  }

  @Override
  public PendingPurchaseViewModel get() {
    // Every call asks all four Providers again and returns a new view model. The arguments go in
    // the constructor's order: authorisation, subscriptionApi, schedulers, rxNetworks.
    return newInstance(authorisationProvider.get(), subscriptionApiProvider.get(), schedulersProvider.get(), rxNetworksProvider.get());
  }

  public static PendingPurchaseViewModel_Factory create(
      Provider<Authorisation> authorisationProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<RxNetworks> rxNetworksProvider) {
    // Equivalent to the constructor and does not call get() on any Provider.
    return new PendingPurchaseViewModel_Factory(authorisationProvider, subscriptionApiProvider, schedulersProvider, rxNetworksProvider);
  }

  public static PendingPurchaseViewModel newInstance(Authorisation authorisation,
      SubscriptionApi subscriptionApi, RxSchedulers schedulers, RxNetworks rxNetworks) {
    // Arguments reach the constructor unchecked, so any null passed here goes through as is.
    return new PendingPurchaseViewModel(authorisation, subscriptionApi, schedulers, rxNetworks);
  }
}
