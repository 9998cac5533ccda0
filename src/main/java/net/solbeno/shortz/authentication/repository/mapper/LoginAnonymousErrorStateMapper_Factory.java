/*
 * Builds LoginAnonymousErrorStateMapper objects for Dagger. get() reads the Moshi provider lazily,
 * at call time rather than at construction, and hands the result to newInstance.
 */
package net.solbeno.shortz.authentication.repository.mapper;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginAnonymousErrorStateMapper_Factory implements Factory<LoginAnonymousErrorStateMapper> {
  /**
   * Read only inside get(), so the Moshi is not resolved until a mapper is actually requested.
   */
  private final Provider<Moshi> moshiProvider;

  public LoginAnonymousErrorStateMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LoginAnonymousErrorStateMapper get() {
    return newInstance(moshiProvider.get());
  }

  public static LoginAnonymousErrorStateMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new LoginAnonymousErrorStateMapper_Factory(moshiProvider);
  }

  /**
   * Builds the mapper directly from a Moshi, the same path that get() ends in after it resolves
   * the provider.
   */
  public static LoginAnonymousErrorStateMapper newInstance(Moshi moshi) {
    return new LoginAnonymousErrorStateMapper(moshi);
  }
}
