/*
 * Dagger factory that assembles a UserAccountDetailsInteractor from an AuthApi, the interests and
 * demographics repositories, and a UserAccountDetailsMapper. The constructor or the static create
 * only stores the four providers. Later, get resolves each one and hands the results to
 * newInstance, which calls the interactor's constructor.
 */
package net.solbeno.shortz.profile.features.user.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.core.data.repository.DemographicsRepository;
import net.solbeno.shortz.core.data.repository.InterestsRepository;

@DaggerGenerated
public final class UserAccountDetailsInteractor_Factory implements Factory<UserAccountDetailsInteractor> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<InterestsRepository> interestsRepositoryProvider;

  private final Provider<DemographicsRepository> demographicsRepositoryProvider;

  private final Provider<UserAccountDetailsMapper> mapperProvider;

  public UserAccountDetailsInteractor_Factory(Provider<AuthApi> authApiProvider,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<DemographicsRepository> demographicsRepositoryProvider,
      Provider<UserAccountDetailsMapper> mapperProvider) {
    this.authApiProvider = authApiProvider;
    this.interestsRepositoryProvider = interestsRepositoryProvider;
    this.demographicsRepositoryProvider = demographicsRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserAccountDetailsInteractor get() {
    // The providers are resolved left to right in constructor order, once per get call, so each
    // call yields a new interactor. If any provider throws, construction stops before the later
    // ones are asked.
    return newInstance(authApiProvider.get(), interestsRepositoryProvider.get(), demographicsRepositoryProvider.get(), mapperProvider.get());
  }

  public static UserAccountDetailsInteractor_Factory create(Provider<AuthApi> authApiProvider,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<DemographicsRepository> demographicsRepositoryProvider,
      Provider<UserAccountDetailsMapper> mapperProvider) {
    return new UserAccountDetailsInteractor_Factory(authApiProvider, interestsRepositoryProvider, demographicsRepositoryProvider, mapperProvider);
  }

  /**
   * Direct path for callers that already hold resolved instances. The parameter types all differ,
   * so passing them in the wrong order fails to compile rather than wiring the interactor wrongly.
   */
  public static UserAccountDetailsInteractor newInstance(AuthApi authApi,
      InterestsRepository interestsRepository, DemographicsRepository demographicsRepository,
      UserAccountDetailsMapper mapper) {
    return new UserAccountDetailsInteractor(authApi, interestsRepository, demographicsRepository, mapper);
  }
}
