/*
 * Builds EnterPasswordViewModel instances. get resolves the schedulers, AuthApi, AuthRepository
 * and ResetPasswordUriProvider from their providers and passes them to newInstance, which calls
 * the constructor. No view model is cached, so every get call returns a new one built from
 * whatever the providers supply at that time.
 */
package net.solbeno.shortz.authentication.features.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.authentication.provider.ResetPasswordUriProvider;
import net.solbeno.shortz.authentication.repository.AuthRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnterPasswordViewModel_Factory implements Factory<EnterPasswordViewModel> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  // Holds a provider of ResetPasswordUriProvider, not the object itself. get unwraps it so the
  // view model receives the resolved value.
  private final Provider<ResetPasswordUriProvider> resetPasswordUriProvider;

  public EnterPasswordViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthApi> authApiProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<ResetPasswordUriProvider> resetPasswordUriProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authApiProvider = authApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.resetPasswordUriProvider = resetPasswordUriProvider;
  }

  // If any provider throws during resolution, no view model is created.
  @Override
  public EnterPasswordViewModel get() {
    return newInstance(schedulersProvider.get(), authApiProvider.get(), authRepositoryProvider.get(), resetPasswordUriProvider.get());
  }

  public static EnterPasswordViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthApi> authApiProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<ResetPasswordUriProvider> resetPasswordUriProvider) {
    return new EnterPasswordViewModel_Factory(schedulersProvider, authApiProvider, authRepositoryProvider, resetPasswordUriProvider);
  }

  // Parameter order mirrors the view model's constructor. Callers that already have resolved
  // values can build the view model here without a factory.
  public static EnterPasswordViewModel newInstance(RxSchedulers schedulers, AuthApi authApi,
      AuthRepository authRepository, ResetPasswordUriProvider resetPasswordUriProvider) {
    return new EnterPasswordViewModel(schedulers, authApi, authRepository, resetPasswordUriProvider);
  }
}
