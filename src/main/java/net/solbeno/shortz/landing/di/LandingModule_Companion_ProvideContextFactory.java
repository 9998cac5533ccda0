/*
 * Supplies a Context from the landing fragment. get pulls the fragment from its provider on every
 * call, and the static provideContext forwards to LandingModule.Companion.provideContext, which
 * DaggerLandingComponent also calls directly.
 */
package net.solbeno.shortz.landing.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LandingModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final Provider<Fragment> fragmentProvider;

  public LandingModule_Companion_ProvideContextFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideContext(fragmentProvider.get());
  }

  public static LandingModule_Companion_ProvideContextFactory create(
      Provider<Fragment> fragmentProvider) {
    return new LandingModule_Companion_ProvideContextFactory(fragmentProvider);
  }

  public static Context provideContext(Fragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so a null Context fails here and
    // not at its first use.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideContext(fragment));
  }
}
