/*
 * Builds LandingPageIdResolver instances from providers of a ConfigApi, a DemographicsRepository,
 * an OnboardingRepository and AppPreferences. Providers are stored at construction and are not
 * read until get(). That method resolves each of the four once per call and passes them through
 * newInstance to the resolver constructor.
 */
package net.solbeno.shortz.core.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.OnboardingRepository;

/**
 * No resolver is cached here, so every get() creates a new LandingPageIdResolver.
 */
@DaggerGenerated
public final class LandingPageIdResolver_Factory implements Factory<LandingPageIdResolver> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<DemographicsRepository> demographicsRepositoryProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Only stores the providers; no dependency is resolved until a resolver is actually requested.
   */
  public LandingPageIdResolver_Factory(Provider<ConfigApi> configApiProvider,
      Provider<DemographicsRepository> demographicsRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.configApiProvider = configApiProvider;
    this.demographicsRepositoryProvider = demographicsRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public LandingPageIdResolver get() {
    // Arguments are resolved in constructor order: config, demographics, onboarding, preferences.
    return newInstance(configApiProvider.get(), demographicsRepositoryProvider.get(), onboardingRepositoryProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the four providers unchanged.
   */
  public static LandingPageIdResolver_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<DemographicsRepository> demographicsRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new LandingPageIdResolver_Factory(configApiProvider, demographicsRepositoryProvider, onboardingRepositoryProvider, appPreferencesProvider);
  }

  /**
   * Creates the resolver from values the caller already has, skipping the providers.
   */
  public static LandingPageIdResolver newInstance(ConfigApi configApi,
      DemographicsRepository demographicsRepository, OnboardingRepository onboardingRepository,
      AppPreferences appPreferences) {
    return new LandingPageIdResolver(configApi, demographicsRepository, onboardingRepository, appPreferences);
  }
}
