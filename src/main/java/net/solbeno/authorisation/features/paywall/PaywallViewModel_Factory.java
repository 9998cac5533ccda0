/*
 * Builds PaywallViewModel objects from six dependencies: schedulers, authorisation, an ad view
 * verifier, a paywall repository, a rewarded ad controller and an event logger. The factory stores
 * one provider per dependency. get() reads all six and passes the values to newInstance, which
 * calls the view model's constructor in the same argument order. create() builds a factory from
 * providers, and newInstance() suits callers that already hold the values.
 */
package net.solbeno.authorisation.features.paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.authorisation.Authorisation;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.ads.AdViewVerifier;
import net.solbeno.shortz.ads.controller.RewardedAdController;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Authorisation> authorisationProvider;

  private final Provider<AdViewVerifier> adViewVerifierProvider;

  /**
   * The view model sees only the PaywallRepository type, whatever class the provider supplies.
   */
  private final Provider<PaywallRepository> paywallRepositoryProvider;

  private final Provider<RewardedAdController> rewardedAdControllerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public PaywallViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<Authorisation> authorisationProvider,
      Provider<AdViewVerifier> adViewVerifierProvider,
      Provider<PaywallRepository> paywallRepositoryProvider,
      Provider<RewardedAdController> rewardedAdControllerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authorisationProvider = authorisationProvider;
    this.adViewVerifierProvider = adViewVerifierProvider;
    this.paywallRepositoryProvider = paywallRepositoryProvider;
    this.rewardedAdControllerProvider = rewardedAdControllerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public PaywallViewModel get() {
    // The providers are called left to right in the constructor's order, once each per get(). A
    // provider that throws stops construction, and no view model is returned.
    return newInstance(schedulersProvider.get(), authorisationProvider.get(), adViewVerifierProvider.get(), paywallRepositoryProvider.get(), rewardedAdControllerProvider.get(), eventLoggerProvider.get());
  }

  public static PaywallViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<Authorisation> authorisationProvider,
      Provider<AdViewVerifier> adViewVerifierProvider,
      Provider<PaywallRepository> paywallRepositoryProvider,
      Provider<RewardedAdController> rewardedAdControllerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new PaywallViewModel_Factory(schedulersProvider, authorisationProvider, adViewVerifierProvider, paywallRepositoryProvider, rewardedAdControllerProvider, eventLoggerProvider);
  }

  public static PaywallViewModel newInstance(RxSchedulers schedulers, Authorisation authorisation,
      AdViewVerifier adViewVerifier, PaywallRepository paywallRepository,
      RewardedAdController rewardedAdController, EventLogger eventLogger) {
    return new PaywallViewModel(schedulers, authorisation, adViewVerifier, paywallRepository, rewardedAdController, eventLogger);
  }
}
