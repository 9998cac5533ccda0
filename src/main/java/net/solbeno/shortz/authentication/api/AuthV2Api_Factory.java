/*
 * Dagger factory for AuthV2Api. It keeps providers for the schedulers, the auth repository and the
 * token preferences. Each get() asks all three for a value and passes them to newInstance, which
 * calls the AuthV2Api constructor. Nothing is cached here, so whether two instances share
 * dependencies depends only on how the providers themselves are scoped.
 */
package net.solbeno.shortz.authentication.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.authentication.repository.AuthRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthV2Api_Factory implements Factory<AuthV2Api> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TokenPreferences> tokenPreferencesProvider;

  public AuthV2Api_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TokenPreferences> tokenPreferencesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
  }

  @Override
  public AuthV2Api get() {
    // Java evaluates arguments left to right, so the schedulers provider is asked first, then the
    // repository, then the token preferences; any side effect of resolving one happens before the
    // next.
    return newInstance(schedulersProvider.get(), authRepositoryProvider.get(), tokenPreferencesProvider.get());
  }

  public static AuthV2Api_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TokenPreferences> tokenPreferencesProvider) {
    return new AuthV2Api_Factory(schedulersProvider, authRepositoryProvider, tokenPreferencesProvider);
  }

  public static AuthV2Api newInstance(RxSchedulers schedulers, AuthRepository authRepository,
      TokenPreferences tokenPreferences) {
    return new AuthV2Api(schedulers, authRepository, tokenPreferences);
  }
}
