/*
 * Builds a Moshi instance from a Context by delegating to EpisodeModule.Companion.provideMoshi
 * whenever get() is called.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideMoshiFactory implements Factory<Moshi> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideMoshiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is memoised, so each get() goes through the module method again; any reuse of one
   * Moshi has to come from the module or an outer scope.
   */
  @Override
  public Moshi get() {
    return provideMoshi(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideMoshiFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideMoshiFactory(contextProvider);
  }

  public static Moshi provideMoshi(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideMoshi(context));
  }
}
