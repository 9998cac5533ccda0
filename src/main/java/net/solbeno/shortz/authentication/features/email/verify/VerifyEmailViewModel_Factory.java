/*
 * Builds VerifyEmailViewModel objects from four providers: schedulers, auth API, auth repository
 * and event logger. Each get resolves all four and calls newInstance, which runs the view model's
 * constructor, so no instance is reused between calls.
 */
package net.solbeno.shortz.authentication.features.email.verify;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.authentication.repository.AuthRepository;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class VerifyEmailViewModel_Factory implements Factory<VerifyEmailViewModel> {
  /**
   * Providers are fixed at construction and read on every get, never cached here.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public VerifyEmailViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthApi> authApiProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authApiProvider = authApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    // Resolution runs left to right; a throwing provider ends the call before the later providers
    // run.
    return newInstance(schedulersProvider.get(), authApiProvider.get(), authRepositoryProvider.get(), eventLoggerProvider.get());
  }

  public static VerifyEmailViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthApi> authApiProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new VerifyEmailViewModel_Factory(schedulersProvider, authApiProvider, authRepositoryProvider, eventLoggerProvider);
  }

  /**
   * All four parameter types are distinct, so a reordering against the constructor fails to
   * compile rather than mixing up dependencies.
   */
  public static VerifyEmailViewModel newInstance(RxSchedulers schedulers, AuthApi authApi,
      AuthRepository authRepository, EventLogger eventLogger) {
    return new VerifyEmailViewModel(schedulers, authApi, authRepository, eventLogger);
  }
}
