/*
 * Builds a DefaultExperimentIdInterceptor from a ConfigApi for dependency injection; get() pulls
 * the ConfigApi from its provider and passes it to newInstance(), which can also be called
 * directly when an instance is already at hand.
 */
package net.solbeno.authorisation.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultExperimentIdInterceptor_Factory implements Factory<DefaultExperimentIdInterceptor> {
  private final Provider<ConfigApi> configApiProvider;

  public DefaultExperimentIdInterceptor_Factory(Provider<ConfigApi> configApiProvider) {
    this.configApiProvider = configApiProvider;
  }

  @Override
  public DefaultExperimentIdInterceptor get() {
    // No caching here: every get() yields a fresh interceptor and queries the ConfigApi provider
    // again.
    return newInstance(configApiProvider.get());
  }

  public static DefaultExperimentIdInterceptor_Factory create(
      Provider<ConfigApi> configApiProvider) {
    return new DefaultExperimentIdInterceptor_Factory(configApiProvider);
  }

  public static DefaultExperimentIdInterceptor newInstance(ConfigApi configApi) {
    return new DefaultExperimentIdInterceptor(configApi);
  }
}
