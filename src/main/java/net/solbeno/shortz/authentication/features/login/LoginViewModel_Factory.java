/*
 * Builds LoginViewModel instances for Dagger. get resolves all six providers and passes the values
 * to newInstance, which calls the constructor. Nothing is cached, so each get call returns a new
 * view model. The static create and newInstance let callers build the factory, or the view model
 * itself, without the constructor.
 */
package net.solbeno.shortz.authentication.features.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.authentication.features.login.interactor.SocialLoginInteractor;
import net.solbeno.shortz.authentication.repository.AuthRepository;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  // Both interactor providers have the type Provider<SocialLoginInteractor>, so only their
  // position tells them apart. Swapping the two arguments in the constructor or in create still
  // compiles, but it hands each social login the other's interactor.
  private final Provider<SocialLoginInteractor> googleLoginInteractorProvider;

  private final Provider<SocialLoginInteractor> facebookLoginInteractorProvider;

  public LoginViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthApi> authApiProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SocialLoginInteractor> googleLoginInteractorProvider,
      Provider<SocialLoginInteractor> facebookLoginInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authApiProvider = authApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.googleLoginInteractorProvider = googleLoginInteractorProvider;
    this.facebookLoginInteractorProvider = facebookLoginInteractorProvider;
  }

  // Providers are resolved left to right in constructor-parameter order before the view model
  // exists. A provider that throws aborts creation, and nothing is returned.
  @Override
  public LoginViewModel get() {
    return newInstance(schedulersProvider.get(), authApiProvider.get(), authRepositoryProvider.get(), eventLoggerProvider.get(), googleLoginInteractorProvider.get(), facebookLoginInteractorProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthApi> authApiProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SocialLoginInteractor> googleLoginInteractorProvider,
      Provider<SocialLoginInteractor> facebookLoginInteractorProvider) {
    return new LoginViewModel_Factory(schedulersProvider, authApiProvider, authRepositoryProvider, eventLoggerProvider, googleLoginInteractorProvider, facebookLoginInteractorProvider);
  }

  // Argument order must match LoginViewModel's constructor exactly, with the Google interactor
  // before the Facebook one.
  public static LoginViewModel newInstance(RxSchedulers schedulers, AuthApi authApi,
      AuthRepository authRepository, EventLogger eventLogger,
      SocialLoginInteractor googleLoginInteractor,
      SocialLoginInteractor facebookLoginInteractor) {
    return new LoginViewModel(schedulers, authApi, authRepository, eventLogger, googleLoginInteractor, facebookLoginInteractor);
  }
}
