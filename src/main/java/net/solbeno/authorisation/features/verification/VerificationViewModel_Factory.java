/*
 * Builds VerificationViewModel objects from four Providers. get() resolves each Provider and
 * forwards the results to newInstance, which invokes the view model constructor. newInstance
 * accepts values that are already resolved when the Providers are not needed.
 */
package net.solbeno.authorisation.features.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.authorisation.Authorisation;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.network.api.RxNetworks;
import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  /**
   * Only the Provider is kept, and it is resolved at each get() call.
   */
  private final Provider<Authorisation> authorisationProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxNetworks> rxNetworksProvider;

  public VerificationViewModel_Factory(Provider<Authorisation> authorisationProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<RxNetworks> rxNetworksProvider) {
    this.authorisationProvider = authorisationProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxNetworksProvider = rxNetworksProvider;
  }

  @Override
  public VerificationViewModel get() {
    // Every call asks all four Providers again and returns a new view model. The arguments follow
    // the constructor order: authorisation, subscriptionApi, schedulers, rxNetworks.
    return newInstance(authorisationProvider.get(), subscriptionApiProvider.get(), schedulersProvider.get(), rxNetworksProvider.get());
  }

  public static VerificationViewModel_Factory create(
      Provider<Authorisation> authorisationProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<RxNetworks> rxNetworksProvider) {
    // Equivalent to the constructor; no Provider is read here.
    return new VerificationViewModel_Factory(authorisationProvider, subscriptionApiProvider, schedulersProvider, rxNetworksProvider);
  }

  public static VerificationViewModel newInstance(Authorisation authorisation,
      SubscriptionApi subscriptionApi, RxSchedulers schedulers, RxNetworks rxNetworks) {
    // Arguments are passed to the constructor without checks.
    return new VerificationViewModel(authorisation, subscriptionApi, schedulers, rxNetworks);
  }
}
