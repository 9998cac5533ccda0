/*
 * Builds FinalizeUserDetailsErrorStateMapper objects for Dagger. The factory keeps a Provider of
 * Moshi, and each get() asks that provider for a Moshi and passes it to newInstance, which wraps
 * it in a new mapper.
 */
package net.solbeno.shortz.authentication.repository.mapper;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FinalizeUserDetailsErrorStateMapper_Factory implements Factory<FinalizeUserDetailsErrorStateMapper> {
  private final Provider<Moshi> moshiProvider;

  public FinalizeUserDetailsErrorStateMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FinalizeUserDetailsErrorStateMapper get() {
    // Nothing is cached here, so every call returns a separate mapper, and the provider is queried
    // again each time.
    return newInstance(moshiProvider.get());
  }

  public static FinalizeUserDetailsErrorStateMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new FinalizeUserDetailsErrorStateMapper_Factory(moshiProvider);
  }

  /**
   * Lets callers build the mapper from a Moshi they already hold, with no Provider involved.
   */
  public static FinalizeUserDetailsErrorStateMapper newInstance(Moshi moshi) {
    return new FinalizeUserDetailsErrorStateMapper(moshi);
  }
}
