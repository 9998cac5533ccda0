/*
 * Builds FinalizeDetailsViewModel objects from seven providers: schedulers, auth API, auth
 * repository, the two validators, event logger and app config. The factory stores the providers at
 * construction. On every get it resolves each one and passes the results to newInstance, which
 * calls the view model's constructor, so each get yields a new view model. newInstance can also be
 * called directly with objects already at hand when no providers exist.
 */
package net.solbeno.shortz.authentication.features.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.authentication.repository.AuthRepository;
import net.solbeno.shortz.authentication.validators.PasswordValidator;
import net.solbeno.shortz.authentication.validators.UsernameValidator;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class FinalizeDetailsViewModel_Factory implements Factory<FinalizeDetailsViewModel> {
  /**
   * Each provider is read once per get call and its result is not cached here, so whatever a
   * provider returns at that moment goes into the view model being built.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<UsernameValidator> usernameValidatorProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AppConfig> appConfigProvider;

  public FinalizeDetailsViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthApi> authApiProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<UsernameValidator> usernameValidatorProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<AppConfig> appConfigProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authApiProvider = authApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.usernameValidatorProvider = usernameValidatorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FinalizeDetailsViewModel get() {
    // Arguments are resolved left to right in constructor parameter order; a provider that throws
    // stops construction, and the providers listed after it are never called.
    return newInstance(schedulersProvider.get(), authApiProvider.get(), authRepositoryProvider.get(), passwordValidatorProvider.get(), usernameValidatorProvider.get(), eventLoggerProvider.get(), appConfigProvider.get());
  }

  public static FinalizeDetailsViewModel_Factory create(
      Provider<RxSchedulers> schedulersProvider, Provider<AuthApi> authApiProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<UsernameValidator> usernameValidatorProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<AppConfig> appConfigProvider) {
    return new FinalizeDetailsViewModel_Factory(schedulersProvider, authApiProvider, authRepositoryProvider, passwordValidatorProvider, usernameValidatorProvider, eventLoggerProvider, appConfigProvider);
  }

  /**
   * The parameter order must stay the same as FinalizeDetailsViewModel's constructor;
   * PasswordValidator and UsernameValidator are different types, so swapping those two would not
   * compile.
   */
  public static FinalizeDetailsViewModel newInstance(RxSchedulers schedulers, AuthApi authApi,
      AuthRepository authRepository, PasswordValidator passwordValidator,
      UsernameValidator usernameValidator, EventLogger eventLogger, AppConfig appConfig) {
    return new FinalizeDetailsViewModel(schedulers, authApi, authRepository, passwordValidator, usernameValidator, eventLogger, appConfig);
  }
}
