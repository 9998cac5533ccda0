/*
 * Builds AuthorisationDialogController objects. The factory keeps one provider per constructor
 * argument. Each get() pulls a subscription API, a config API and a schedulers bundle from those
 * providers and passes them to newInstance, which calls the constructor. create() wraps the three
 * providers without reading them, and newInstance() lets a caller that already holds the values
 * skip the providers.
 */
package net.solbeno.authorisation.features.authorisation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class AuthorisationDialogController_Factory implements Factory<AuthorisationDialogController> {
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public AuthorisationDialogController_Factory(Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<ConfigApi> configApiProvider, Provider<RxSchedulers> schedulersProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.configApiProvider = configApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AuthorisationDialogController get() {
    // The providers are read on every call, in the order subscription, config, schedulers, so two
    // get() calls build two controllers even when the providers hand back the same dependencies.
    return newInstance(subscriptionApiProvider.get(), configApiProvider.get(), schedulersProvider.get());
  }

  public static AuthorisationDialogController_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider, Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new AuthorisationDialogController_Factory(subscriptionApiProvider, configApiProvider, schedulersProvider);
  }

  public static AuthorisationDialogController newInstance(SubscriptionApi subscriptionApi,
      ConfigApi configApi, RxSchedulers schedulers) {
    return new AuthorisationDialogController(subscriptionApi, configApi, schedulers);
  }
}
