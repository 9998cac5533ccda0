/*
 * Builds SetUserDetailsRequestPayloadMapper objects for Dagger. The factory holds only a Moshi
 * provider, and each get() resolves it and builds a new mapper around the result through
 * newInstance.
 */
package net.solbeno.shortz.authentication.repository.mapper;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SetUserDetailsRequestPayloadMapper_Factory implements Factory<SetUserDetailsRequestPayloadMapper> {
  private final Provider<Moshi> moshiProvider;

  public SetUserDetailsRequestPayloadMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SetUserDetailsRequestPayloadMapper get() {
    // The provider is resolved again on every call, and the mapper is never reused across calls.
    return newInstance(moshiProvider.get());
  }

  public static SetUserDetailsRequestPayloadMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new SetUserDetailsRequestPayloadMapper_Factory(moshiProvider);
  }

  /**
   * Shared by get() and by any code that already holds a Moshi, so both paths construct the mapper
   * the same way.
   */
  public static SetUserDetailsRequestPayloadMapper newInstance(Moshi moshi) {
    return new SetUserDetailsRequestPayloadMapper(moshi);
  }
}
