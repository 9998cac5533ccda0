/*
 * Supplies a Context derived from a Fragment by delegating to
 * UiCoreModule.Companion.provideContext. get pulls the fragment from its provider on each call.
 * The static provideContext lets a component call the module directly, and both paths throw if the
 * module returns null.
 */
package net.solbeno.ui.core.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UiCoreModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final Provider<Fragment> fragmentProvider;

  public UiCoreModule_Companion_ProvideContextFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideContext(fragmentProvider.get());
  }

  public static UiCoreModule_Companion_ProvideContextFactory create(
      Provider<Fragment> fragmentProvider) {
    return new UiCoreModule_Companion_ProvideContextFactory(fragmentProvider);
  }

  public static Context provideContext(Fragment fragment) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UiCoreModule.Companion.provideContext(fragment));
  }
}
