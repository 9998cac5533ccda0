/*
 * Builds ExperimentLoggingAppHook instances from app config, an ExperimentLogger, app preferences
 * and Rx schedulers. get() resolves the four providers in that order and passes them to
 * newInstance, which calls the hook's constructor. create() just stores the providers.
 */
package net.solbeno.shortz.apphook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.taxonomy.ExperimentLogger;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ExperimentLoggingAppHook_Factory implements Factory<ExperimentLoggingAppHook> {
  private final Provider<AppConfig> appConfigProvider;

  // Resolves to an ExperimentLogger, which the hook receives as its logger argument.
  private final Provider<ExperimentLogger> loggerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public ExperimentLoggingAppHook_Factory(Provider<AppConfig> appConfigProvider,
      Provider<ExperimentLogger> loggerProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.appConfigProvider = appConfigProvider;
    this.loggerProvider = loggerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ExperimentLoggingAppHook get() {
    // Each call builds a new hook. If a provider throws, the providers after it are not called.
    return newInstance(appConfigProvider.get(), loggerProvider.get(), appPreferencesProvider.get(), schedulersProvider.get());
  }

  public static ExperimentLoggingAppHook_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<ExperimentLogger> loggerProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new ExperimentLoggingAppHook_Factory(appConfigProvider, loggerProvider, appPreferencesProvider, schedulersProvider);
  }

  public static ExperimentLoggingAppHook newInstance(AppConfig appConfig, ExperimentLogger logger,
      AppPreferences appPreferences, RxSchedulers schedulers) {
    return new ExperimentLoggingAppHook(appConfig, logger, appPreferences, schedulers);
  }
}
