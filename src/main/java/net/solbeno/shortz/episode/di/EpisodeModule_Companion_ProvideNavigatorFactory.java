/*
 * Creates a Navigator by giving a Context from contextProvider to
 * EpisodeModule.Companion.provideNavigator.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  /**
   * Queried once per get() call, and never in the constructor or in create.
   */
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideNavigatorFactory(contextProvider);
  }

  /**
   * Uses the same delegation as get() for callers that already have a Context; a null result
   * throws a NullPointerException.
   */
  public static Navigator provideNavigator(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideNavigator(context));
  }
}
