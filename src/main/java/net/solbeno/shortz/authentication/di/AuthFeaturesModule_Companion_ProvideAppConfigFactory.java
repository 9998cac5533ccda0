/*
 * Dagger factory that derives the AppConfig from a ConfigApi. Each get() resolves the ConfigApi
 * and lets AuthFeaturesModule's companion provideAppConfig produce the config. A null result is
 * turned into a NullPointerException.
 */
package net.solbeno.shortz.authentication.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final Provider<ConfigApi> configApiProvider;

  public AuthFeaturesModule_Companion_ProvideAppConfigFactory(
      Provider<ConfigApi> configApiProvider) {
    this.configApiProvider = configApiProvider;
  }

  @Override
  public AppConfig get() {
    // Nothing is cached: every call asks the ConfigApi provider again and reruns the companion
    // method.
    return provideAppConfig(configApiProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideAppConfigFactory create(
      Provider<ConfigApi> configApiProvider) {
    return new AuthFeaturesModule_Companion_ProvideAppConfigFactory(configApiProvider);
  }

  public static AppConfig provideAppConfig(ConfigApi configApi) {
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideAppConfig(configApi));
  }
}
