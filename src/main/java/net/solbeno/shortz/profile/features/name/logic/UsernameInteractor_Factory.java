/*
 * Supplies UsernameInteractor instances by combining an auth API, an auth repository, a username
 * state resolver and Rx schedulers. Providers are captured at construction and read only inside
 * get(), which forwards the resolved values to newInstance. newInstance is the single place that
 * calls the interactor's constructor, so a change to that constructor's parameters must be
 * mirrored here and in get().
 */
package net.solbeno.shortz.profile.features.name.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.authentication.repository.AuthRepository;

@DaggerGenerated
public final class UsernameInteractor_Factory implements Factory<UsernameInteractor> {
  /**
   * None of these providers is dereferenced until get(), so a provider that fails shows up on
   * first use, not when the factory is built.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UsernameStateResolver> stateResolverProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public UsernameInteractor_Factory(Provider<AuthApi> authApiProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UsernameStateResolver> stateResolverProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.authApiProvider = authApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.stateResolverProvider = stateResolverProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public UsernameInteractor get() {
    // Reads the four providers in order and returns a newly constructed interactor on every call;
    // no instance is cached here.
    return newInstance(authApiProvider.get(), authRepositoryProvider.get(), stateResolverProvider.get(), schedulersProvider.get());
  }

  public static UsernameInteractor_Factory create(Provider<AuthApi> authApiProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UsernameStateResolver> stateResolverProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new UsernameInteractor_Factory(authApiProvider, authRepositoryProvider, stateResolverProvider, schedulersProvider);
  }

  /**
   * Takes already resolved dependencies, which makes it usable without any Provider, for example
   * when wiring by hand.
   */
  public static UsernameInteractor newInstance(AuthApi authApi, AuthRepository authRepository,
      UsernameStateResolver stateResolver, RxSchedulers schedulers) {
    return new UsernameInteractor(authApi, authRepository, stateResolver, schedulers);
  }
}
