/*
 * A Dagger factory that assembles AuthV2Repository from a stream of the auth service and nine
 * mappers. The constructor and create only store providers and resolve nothing. The dependencies
 * are drawn only when get() runs, one value from each provider in parameter order, and are then
 * handed to newInstance, which calls the repository's constructor. No instance is cached, so each
 * get() yields a new repository built from whatever the providers return at that moment.
 */
package net.solbeno.shortz.authentication.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.repository.mapper.FinalizeUserDetailsErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.InitEmailLoginErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.LoginAnonymousErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.LoginWithEmailErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.SetUserDetailsRequestPayloadMapper;
import net.solbeno.shortz.authentication.repository.mapper.SocialLoginErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.UpdateUserDetailsErrorStateMapper;
import net.solbeno.shortz.authentication.repository.mapper.UserDetailsResponseMapper;
import net.solbeno.shortz.authentication.repository.mapper.VerifyEmailErrorStateMapper;
import net.solbeno.shortz.authentication.service.AuthRetrofitService;

/**
 * Seven of the nine mappers handle error states. The other two shape a user-details response and a
 * set-user-details request payload.
 */
@DaggerGenerated
public final class AuthV2Repository_Factory implements Factory<AuthV2Repository> {
  /**
   * This provider yields a Flowable of the service rather than the service itself, so the
   * repository receives the stream and not a fixed service instance.
   */
  private final Provider<Flowable<AuthRetrofitService>> authServiceProvider;

  private final Provider<UserDetailsResponseMapper> userDetailsResponseMapperProvider;

  private final Provider<SocialLoginErrorStateMapper> socialLoginErrorStateMapperProvider;

  private final Provider<VerifyEmailErrorStateMapper> verifyEmailErrorStateMapperProvider;

  private final Provider<InitEmailLoginErrorStateMapper> initEmailLoginErrorStateMapperProvider;

  private final Provider<LoginWithEmailErrorStateMapper> loginWithEmailErrorStateMapperProvider;

  private final Provider<LoginAnonymousErrorStateMapper> loginAnonymousErrorStateMapperProvider;

  private final Provider<UpdateUserDetailsErrorStateMapper> updateUserDetailsErrorStateMapperProvider;

  private final Provider<SetUserDetailsRequestPayloadMapper> setUserDetailsRequestPayloadMapperProvider;

  private final Provider<FinalizeUserDetailsErrorStateMapper> finalizeUserDetailsErrorStateMapperProvider;

  /**
   * Storing the providers without calling them keeps this constructor free of side effects. Any
   * failure in building a dependency shows up later, inside get().
   */
  public AuthV2Repository_Factory(Provider<Flowable<AuthRetrofitService>> authServiceProvider,
      Provider<UserDetailsResponseMapper> userDetailsResponseMapperProvider,
      Provider<SocialLoginErrorStateMapper> socialLoginErrorStateMapperProvider,
      Provider<VerifyEmailErrorStateMapper> verifyEmailErrorStateMapperProvider,
      Provider<InitEmailLoginErrorStateMapper> initEmailLoginErrorStateMapperProvider,
      Provider<LoginWithEmailErrorStateMapper> loginWithEmailErrorStateMapperProvider,
      Provider<LoginAnonymousErrorStateMapper> loginAnonymousErrorStateMapperProvider,
      Provider<UpdateUserDetailsErrorStateMapper> updateUserDetailsErrorStateMapperProvider,
      Provider<SetUserDetailsRequestPayloadMapper> setUserDetailsRequestPayloadMapperProvider,
      Provider<FinalizeUserDetailsErrorStateMapper> finalizeUserDetailsErrorStateMapperProvider) {
    this.authServiceProvider = authServiceProvider;
    this.userDetailsResponseMapperProvider = userDetailsResponseMapperProvider;
    this.socialLoginErrorStateMapperProvider = socialLoginErrorStateMapperProvider;
    this.verifyEmailErrorStateMapperProvider = verifyEmailErrorStateMapperProvider;
    this.initEmailLoginErrorStateMapperProvider = initEmailLoginErrorStateMapperProvider;
    this.loginWithEmailErrorStateMapperProvider = loginWithEmailErrorStateMapperProvider;
    this.loginAnonymousErrorStateMapperProvider = loginAnonymousErrorStateMapperProvider;
    this.updateUserDetailsErrorStateMapperProvider = updateUserDetailsErrorStateMapperProvider;
    this.setUserDetailsRequestPayloadMapperProvider = setUserDetailsRequestPayloadMapperProvider;
    this.finalizeUserDetailsErrorStateMapperProvider = finalizeUserDetailsErrorStateMapperProvider;
  }

  @Override
  public AuthV2Repository get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // listed. For example, if loginAnonymousErrorStateMapperProvider.get() throws, the first six
    // providers have already been called, the last three have not, and no repository is built.
    return newInstance(authServiceProvider.get(), userDetailsResponseMapperProvider.get(), socialLoginErrorStateMapperProvider.get(), verifyEmailErrorStateMapperProvider.get(), initEmailLoginErrorStateMapperProvider.get(), loginWithEmailErrorStateMapperProvider.get(), loginAnonymousErrorStateMapperProvider.get(), updateUserDetailsErrorStateMapperProvider.get(), setUserDetailsRequestPayloadMapperProvider.get(), finalizeUserDetailsErrorStateMapperProvider.get());
  }

  /**
   * This static entry point matches the constructor, so the injection graph can obtain the factory
   * without calling new directly.
   */
  public static AuthV2Repository_Factory create(
      Provider<Flowable<AuthRetrofitService>> authServiceProvider,
      Provider<UserDetailsResponseMapper> userDetailsResponseMapperProvider,
      Provider<SocialLoginErrorStateMapper> socialLoginErrorStateMapperProvider,
      Provider<VerifyEmailErrorStateMapper> verifyEmailErrorStateMapperProvider,
      Provider<InitEmailLoginErrorStateMapper> initEmailLoginErrorStateMapperProvider,
      Provider<LoginWithEmailErrorStateMapper> loginWithEmailErrorStateMapperProvider,
      Provider<LoginAnonymousErrorStateMapper> loginAnonymousErrorStateMapperProvider,
      Provider<UpdateUserDetailsErrorStateMapper> updateUserDetailsErrorStateMapperProvider,
      Provider<SetUserDetailsRequestPayloadMapper> setUserDetailsRequestPayloadMapperProvider,
      Provider<FinalizeUserDetailsErrorStateMapper> finalizeUserDetailsErrorStateMapperProvider) {
    return new AuthV2Repository_Factory(authServiceProvider, userDetailsResponseMapperProvider, socialLoginErrorStateMapperProvider, verifyEmailErrorStateMapperProvider, initEmailLoginErrorStateMapperProvider, loginWithEmailErrorStateMapperProvider, loginAnonymousErrorStateMapperProvider, updateUserDetailsErrorStateMapperProvider, setUserDetailsRequestPayloadMapperProvider, finalizeUserDetailsErrorStateMapperProvider);
  }

  /**
   * Lets callers that already hold every dependency build the repository without providers. The
   * parameters follow the same order as get() uses, and each has a distinct type, so a mix-up
   * fails to compile.
   */
  public static AuthV2Repository newInstance(Flowable<AuthRetrofitService> authService,
      UserDetailsResponseMapper userDetailsResponseMapper,
      SocialLoginErrorStateMapper socialLoginErrorStateMapper,
      VerifyEmailErrorStateMapper verifyEmailErrorStateMapper,
      InitEmailLoginErrorStateMapper initEmailLoginErrorStateMapper,
      LoginWithEmailErrorStateMapper loginWithEmailErrorStateMapper,
      LoginAnonymousErrorStateMapper loginAnonymousErrorStateMapper,
      UpdateUserDetailsErrorStateMapper updateUserDetailsErrorStateMapper,
      SetUserDetailsRequestPayloadMapper setUserDetailsRequestPayloadMapper,
      FinalizeUserDetailsErrorStateMapper finalizeUserDetailsErrorStateMapper) {
    return new AuthV2Repository(authService, userDetailsResponseMapper, socialLoginErrorStateMapper, verifyEmailErrorStateMapper, initEmailLoginErrorStateMapper, loginWithEmailErrorStateMapper, loginAnonymousErrorStateMapper, updateUserDetailsErrorStateMapper, setUserDetailsRequestPayloadMapper, finalizeUserDetailsErrorStateMapper);
  }
}
