/*
 * Builds LoginWithEmailErrorStateMapper objects for Dagger. get() pulls a Moshi from the stored
 * provider and builds the mapper through newInstance.
 */
package net.solbeno.shortz.authentication.repository.mapper;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginWithEmailErrorStateMapper_Factory implements Factory<LoginWithEmailErrorStateMapper> {
  private final Provider<Moshi> moshiProvider;

  public LoginWithEmailErrorStateMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LoginWithEmailErrorStateMapper get() {
    // Each call produces a distinct mapper. Whether the Moshi inside it is shared depends on how
    // the provider is bound.
    return newInstance(moshiProvider.get());
  }

  /**
   * Only wraps the given provider. The provider is not called until get() runs.
   */
  public static LoginWithEmailErrorStateMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new LoginWithEmailErrorStateMapper_Factory(moshiProvider);
  }

  public static LoginWithEmailErrorStateMapper newInstance(Moshi moshi) {
    return new LoginWithEmailErrorStateMapper(moshi);
  }
}
