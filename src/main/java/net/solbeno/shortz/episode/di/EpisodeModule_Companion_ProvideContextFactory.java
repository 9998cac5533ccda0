/*
 * Derives a Context from a Fragment by passing the Fragment from fragmentProvider to
 * EpisodeModule.Companion.provideContext.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its output type matches the Provider<Context> parameter that most factories in this package
 * take, so an instance can be passed to their create methods.
 */
@DaggerGenerated
public final class EpisodeModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final Provider<Fragment> fragmentProvider;

  public EpisodeModule_Companion_ProvideContextFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideContext(fragmentProvider.get());
  }

  public static EpisodeModule_Companion_ProvideContextFactory create(
      Provider<Fragment> fragmentProvider) {
    return new EpisodeModule_Companion_ProvideContextFactory(fragmentProvider);
  }

  /**
   * A null Context from the module is rejected here with a NullPointerException.
   */
  public static Context provideContext(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideContext(fragment));
  }
}
