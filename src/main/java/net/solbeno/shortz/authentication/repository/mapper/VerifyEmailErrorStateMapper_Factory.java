package net.solbeno.shortz.authentication.repository.mapper;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for this mapper; get() resolves Moshi and returns a new mapper each time.
 */
@DaggerGenerated
public final class VerifyEmailErrorStateMapper_Factory implements Factory<VerifyEmailErrorStateMapper> {
  private final Provider<Moshi> moshiProvider;

  public VerifyEmailErrorStateMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public VerifyEmailErrorStateMapper get() {
    // Fetching Moshi here keeps its scope under the provider's control.
    return newInstance(moshiProvider.get());
  }

  public static VerifyEmailErrorStateMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new VerifyEmailErrorStateMapper_Factory(moshiProvider);
  }

  /**
   * Builds the mapper from a Moshi already in hand.
   */
  public static VerifyEmailErrorStateMapper newInstance(Moshi moshi) {
    return new VerifyEmailErrorStateMapper(moshi);
  }
}
