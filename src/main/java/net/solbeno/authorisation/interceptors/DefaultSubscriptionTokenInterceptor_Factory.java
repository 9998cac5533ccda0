/*
 * Builds a DefaultSubscriptionTokenInterceptor from a SubscriptionApi and a ConfigApi for
 * dependency injection. get() resolves both providers, subscription first and then config, and
 * hands the pair to newInstance(), the single place that calls the constructor.
 */
package net.solbeno.authorisation.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultSubscriptionTokenInterceptor_Factory implements Factory<DefaultSubscriptionTokenInterceptor> {
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  public DefaultSubscriptionTokenInterceptor_Factory(
      Provider<SubscriptionApi> subscriptionApiProvider, Provider<ConfigApi> configApiProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public DefaultSubscriptionTokenInterceptor get() {
    // Argument order must match the constructor, SubscriptionApi then ConfigApi; each call returns
    // a new interceptor, so any sharing of one instance has to come from a scoping wrapper around
    // this factory.
    return newInstance(subscriptionApiProvider.get(), configApiProvider.get());
  }

  public static DefaultSubscriptionTokenInterceptor_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider, Provider<ConfigApi> configApiProvider) {
    return new DefaultSubscriptionTokenInterceptor_Factory(subscriptionApiProvider, configApiProvider);
  }

  public static DefaultSubscriptionTokenInterceptor newInstance(SubscriptionApi subscriptionApi,
      ConfigApi configApi) {
    return new DefaultSubscriptionTokenInterceptor(subscriptionApi, configApi);
  }
}
