/*
 * Turns the Fragment from its provider into a Context through
 * BrowseModule.Companion.provideContext, so every binding that needs a Context can be fed from the
 * one Fragment.
 */
package net.solbeno.shortz.browse.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class BrowseModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final Provider<Fragment> fragmentProvider;

  public BrowseModule_Companion_ProvideContextFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // The Fragment is fetched and converted again on each call, and no Context is kept between
    // calls.
    return provideContext(fragmentProvider.get());
  }

  public static BrowseModule_Companion_ProvideContextFactory create(
      Provider<Fragment> fragmentProvider) {
    return new BrowseModule_Companion_ProvideContextFactory(fragmentProvider);
  }

  public static Context provideContext(Fragment fragment) {
    // The component calls this static form directly with its stored Fragment, without going
    // through a provider object.
    return Preconditions.checkNotNullFromProvides(BrowseModule.Companion.provideContext(fragment));
  }
}
