/*
 * Builds ConfigurablePaywallRepository objects. get() takes a config API, a schedulers bundle and
 * a subscription API from the providers stored at construction and passes them, in that order, to
 * newInstance, which calls the repository's constructor. create() wraps the three providers
 * without touching them, so no dependency is requested until get() runs.
 */
package net.solbeno.authorisation.features.paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class ConfigurablePaywallRepository_Factory implements Factory<ConfigurablePaywallRepository> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  public ConfigurablePaywallRepository_Factory(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SubscriptionApi> subscriptionApiProvider) {
    this.configApiProvider = configApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
  }

  @Override
  public ConfigurablePaywallRepository get() {
    // Each call asks all three providers again and returns a new repository, so this factory keeps
    // no instance between calls.
    return newInstance(configApiProvider.get(), schedulersProvider.get(), subscriptionApiProvider.get());
  }

  public static ConfigurablePaywallRepository_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SubscriptionApi> subscriptionApiProvider) {
    return new ConfigurablePaywallRepository_Factory(configApiProvider, schedulersProvider, subscriptionApiProvider);
  }

  public static ConfigurablePaywallRepository newInstance(ConfigApi configApi,
      RxSchedulers schedulers, SubscriptionApi subscriptionApi) {
    return new ConfigurablePaywallRepository(configApi, schedulers, subscriptionApi);
  }
}
