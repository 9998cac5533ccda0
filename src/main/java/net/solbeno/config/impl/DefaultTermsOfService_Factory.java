/*
 * Supplies DefaultTermsOfService objects to the dependency graph: get() pulls an AppConfig and an
 * AppPreferences from the two held providers and hands them to newInstance, which calls the
 * constructor with them in that order.
 */
package net.solbeno.config.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.core.api.AppPreferences;

@DaggerGenerated
public final class DefaultTermsOfService_Factory implements Factory<DefaultTermsOfService> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public DefaultTermsOfService_Factory(Provider<AppConfig> appConfigProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public DefaultTermsOfService get() {
    // Nothing is cached here, so every call asks both providers again and returns a new
    // DefaultTermsOfService; any sharing has to come from a wrapping provider.
    return newInstance(appConfigProvider.get(), appPreferencesProvider.get());
  }

  public static DefaultTermsOfService_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new DefaultTermsOfService_Factory(appConfigProvider, appPreferencesProvider);
  }

  public static DefaultTermsOfService newInstance(AppConfig appConfig,
      AppPreferences appPreferences) {
    return new DefaultTermsOfService(appConfig, appPreferences);
  }
}
