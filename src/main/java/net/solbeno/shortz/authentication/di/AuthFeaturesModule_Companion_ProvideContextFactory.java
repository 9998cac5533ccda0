/*
 * Dagger factory that derives a Context from a Fragment. Each get() resolves the Fragment provider
 * and hands the Fragment to AuthFeaturesModule's companion provideContext, whose result is
 * null-checked.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final Provider<Fragment> fragmentProvider;

  public AuthFeaturesModule_Companion_ProvideContextFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideContext(fragmentProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideContextFactory create(
      Provider<Fragment> fragmentProvider) {
    return new AuthFeaturesModule_Companion_ProvideContextFactory(fragmentProvider);
  }

  public static Context provideContext(Fragment fragment) {
    // A null Context from the companion ends as a NullPointerException at this point, so callers
    // of this method never receive null from it.
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideContext(fragment));
  }
}
