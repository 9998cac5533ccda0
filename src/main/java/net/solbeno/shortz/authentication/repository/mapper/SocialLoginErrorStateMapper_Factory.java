/*
 * Builds SocialLoginErrorStateMapper objects for Dagger. Each get() resolves the stored Moshi
 * provider and passes the value to newInstance.
 */
package net.solbeno.shortz.authentication.repository.mapper;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SocialLoginErrorStateMapper_Factory implements Factory<SocialLoginErrorStateMapper> {
  private final Provider<Moshi> moshiProvider;

  public SocialLoginErrorStateMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SocialLoginErrorStateMapper get() {
    // Returns a fresh mapper per call, and this factory holds no cache.
    return newInstance(moshiProvider.get());
  }

  public static SocialLoginErrorStateMapper_Factory create(Provider<Moshi> moshiProvider) {
    // The factory keeps only the provider, so it can be made once and asked many times.
    return new SocialLoginErrorStateMapper_Factory(moshiProvider);
  }

  public static SocialLoginErrorStateMapper newInstance(Moshi moshi) {
    return new SocialLoginErrorStateMapper(moshi);
  }
}
