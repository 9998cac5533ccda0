package net.solbeno.config.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.SolbenoId;

/**
 * Unscoped: a new ConfigRequestBody is built on every get(), with the SolbenoId, preferences, build
 * info and context each fetched fresh from their providers.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigRequestBody_Factory implements Factory<ConfigRequestBody> {
  private final Provider<SolbenoId> solbenoIdProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<Context> contextProvider;

  public ConfigRequestBody_Factory(Provider<SolbenoId> solbenoIdProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<Context> contextProvider) {
    this.solbenoIdProvider = solbenoIdProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigRequestBody get() {
    // Arguments follow the constructor order solbenoId, preferences, buildInfo, context; all four
    // are distinct types, so a wrong order would not compile.
    return newInstance(solbenoIdProvider.get(), appPreferencesProvider.get(), buildInfoProvider.get(), contextProvider.get());
  }

  public static ConfigRequestBody_Factory create(Provider<SolbenoId> solbenoIdProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<Context> contextProvider) {
    return new ConfigRequestBody_Factory(solbenoIdProvider, appPreferencesProvider, buildInfoProvider, contextProvider);
  }

  public static ConfigRequestBody newInstance(SolbenoId solbenoId, AppPreferences appPreferences,
      BuildInfo buildInfo, Context context) {
    return new ConfigRequestBody(solbenoId, appPreferences, buildInfo, context);
  }
}
