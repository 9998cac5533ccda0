/*
 * Builds AvatarInteractor instances from an auth API, an auth repository and Rx schedulers. The
 * constructor and create only store the three providers. get() resolves them and delegates to
 * newInstance, which calls the interactor constructor.
 */
package net.solbeno.shortz.profile.features.user.avatar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.authentication.repository.AuthRepository;

@DaggerGenerated
public final class AvatarInteractor_Factory implements Factory<AvatarInteractor> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public AvatarInteractor_Factory(Provider<AuthApi> authApiProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<RxSchedulers> schedulersProvider) {
    this.authApiProvider = authApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AvatarInteractor get() {
    // A new AvatarInteractor is built per call. Its dependencies are read in the order API,
    // repository, schedulers, matching the constructor's parameters.
    return newInstance(authApiProvider.get(), authRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AvatarInteractor_Factory create(Provider<AuthApi> authApiProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<RxSchedulers> schedulersProvider) {
    return new AvatarInteractor_Factory(authApiProvider, authRepositoryProvider, schedulersProvider);
  }

  /**
   * Lets callers that already hold the three dependencies create an interactor without going
   * through providers; the parameter order here fixes the order get() must use.
   */
  public static AvatarInteractor newInstance(AuthApi authApi, AuthRepository authRepository,
      RxSchedulers schedulers) {
    return new AvatarInteractor(authApi, authRepository, schedulers);
  }
}
