/*
 * Builds EnterEmailViewModel objects from providers of schedulers, the auth repository, the
 * reset-password URI provider and the event logger. get resolves all four providers on each call
 * and passes them to newInstance, so every get gives a new view model. newInstance can be used
 * directly with objects already at hand.
 */
package net.solbeno.shortz.authentication.features.email.enter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.authentication.provider.ResetPasswordUriProvider;
import net.solbeno.shortz.authentication.repository.AuthRepository;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class EnterEmailViewModel_Factory implements Factory<EnterEmailViewModel> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Despite lacking the Provider suffix the other fields carry, this field still holds a Provider
   * wrapping a ResetPasswordUriProvider, which get unwraps before construction.
   */
  private final Provider<ResetPasswordUriProvider> resetPasswordUriProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public EnterEmailViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ResetPasswordUriProvider> resetPasswordUriProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.resetPasswordUriProvider = resetPasswordUriProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public EnterEmailViewModel get() {
    // Providers are called left to right in constructor order; if one throws, those after it are
    // not called and no view model is built.
    return newInstance(schedulersProvider.get(), authRepositoryProvider.get(), resetPasswordUriProvider.get(), eventLoggerProvider.get());
  }

  public static EnterEmailViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ResetPasswordUriProvider> resetPasswordUriProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new EnterEmailViewModel_Factory(schedulersProvider, authRepositoryProvider, resetPasswordUriProvider, eventLoggerProvider);
  }

  public static EnterEmailViewModel newInstance(RxSchedulers schedulers,
      AuthRepository authRepository, ResetPasswordUriProvider resetPasswordUriProvider,
      EventLogger eventLogger) {
    return new EnterEmailViewModel(schedulers, authRepository, resetPasswordUriProvider, eventLogger);
  }
}
