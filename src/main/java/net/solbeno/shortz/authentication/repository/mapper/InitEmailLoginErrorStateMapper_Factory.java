/*
 * Builds InitEmailLoginErrorStateMapper objects for Dagger. The stored Moshi provider is read on
 * every get(), and the Moshi it returns goes through newInstance into a new mapper.
 */
package net.solbeno.shortz.authentication.repository.mapper;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InitEmailLoginErrorStateMapper_Factory implements Factory<InitEmailLoginErrorStateMapper> {
  private final Provider<Moshi> moshiProvider;

  public InitEmailLoginErrorStateMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public InitEmailLoginErrorStateMapper get() {
    // A new mapper is made on each call. Any sharing has to come from whatever wraps this factory.
    return newInstance(moshiProvider.get());
  }

  /**
   * Keeps no state beyond the provider it is given, so calling create twice yields two independent
   * factories.
   */
  public static InitEmailLoginErrorStateMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new InitEmailLoginErrorStateMapper_Factory(moshiProvider);
  }

  public static InitEmailLoginErrorStateMapper newInstance(Moshi moshi) {
    return new InitEmailLoginErrorStateMapper(moshi);
  }
}
