/*
 * Builds UpdateUserDetailsErrorStateMapper objects for Dagger. get() obtains a Moshi from the held
 * provider at call time, and newInstance wraps it in a new mapper.
 */
package net.solbeno.shortz.authentication.repository.mapper;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UpdateUserDetailsErrorStateMapper_Factory implements Factory<UpdateUserDetailsErrorStateMapper> {
  private final Provider<Moshi> moshiProvider;

  public UpdateUserDetailsErrorStateMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public UpdateUserDetailsErrorStateMapper get() {
    // No instance is kept between calls, so two calls give two separate mappers.
    return newInstance(moshiProvider.get());
  }

  public static UpdateUserDetailsErrorStateMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new UpdateUserDetailsErrorStateMapper_Factory(moshiProvider);
  }

  /**
   * The only place the mapper's constructor is called from this factory. get() routes through it.
   */
  public static UpdateUserDetailsErrorStateMapper newInstance(Moshi moshi) {
    return new UpdateUserDetailsErrorStateMapper(moshi);
  }
}
