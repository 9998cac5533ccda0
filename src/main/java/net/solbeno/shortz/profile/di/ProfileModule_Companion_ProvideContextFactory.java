/*
 * Derives a Context from a Fragment. get pulls the Fragment from its provider and hands it to
 * ProfileModule.Companion.provideContext. Its result has the same type that most other factories
 * here take as their input.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideContextFactory implements Factory<Context> {
  /**
   * The Fragment is read only when get runs, not when the factory is built.
   */
  private final Provider<Fragment> fragmentProvider;

  public ProfileModule_Companion_ProvideContextFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideContext(fragmentProvider.get());
  }

  public static ProfileModule_Companion_ProvideContextFactory create(
      Provider<Fragment> fragmentProvider) {
    return new ProfileModule_Companion_ProvideContextFactory(fragmentProvider);
  }

  public static Context provideContext(Fragment fragment) {
    // A null result throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideContext(fragment));
  }
}
