/*
 * Supplies DiagReceiverAppHook objects to a Dagger graph. Construction goes through newInstance,
 * which both get() and outside callers with ready objects can use.
 */
package net.solbeno.shortz.apphook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.SolbenoId;

/**
 * Creates a DiagReceiverAppHook from config, SolbenoId, preferences and build info, resolving all
 * four providers on every get().
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DiagReceiverAppHook_Factory implements Factory<DiagReceiverAppHook> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SolbenoId> solbenoIdProvider;

  // Typed as AppPreferences; its value becomes the hook's preferenceHelper argument.
  private final Provider<AppPreferences> preferenceHelperProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public DiagReceiverAppHook_Factory(Provider<AppConfig> appConfigProvider,
      Provider<SolbenoId> solbenoIdProvider, Provider<AppPreferences> preferenceHelperProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.appConfigProvider = appConfigProvider;
    this.solbenoIdProvider = solbenoIdProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public DiagReceiverAppHook get() {
    // Resolution follows the argument list: config, SolbenoId, preferences, then build info. A
    // failing provider stops the later calls and no hook is built.
    return newInstance(appConfigProvider.get(), solbenoIdProvider.get(), preferenceHelperProvider.get(), buildInfoProvider.get());
  }

  public static DiagReceiverAppHook_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<SolbenoId> solbenoIdProvider, Provider<AppPreferences> preferenceHelperProvider,
      Provider<BuildInfo> buildInfoProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new DiagReceiverAppHook_Factory(appConfigProvider, solbenoIdProvider, preferenceHelperProvider, buildInfoProvider);
  }

  public static DiagReceiverAppHook newInstance(AppConfig appConfig, SolbenoId solbenoId,
      AppPreferences preferenceHelper, BuildInfo buildInfo) {
    return new DiagReceiverAppHook(appConfig, solbenoId, preferenceHelper, buildInfo);
  }
}
