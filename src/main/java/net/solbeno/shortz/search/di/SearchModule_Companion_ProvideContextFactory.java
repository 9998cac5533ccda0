/*
 * Derives the search graph's Context from a Fragment through
 * SearchModule.Companion.provideContext. get() resolves the Fragment from its provider on every
 * call with no caching, so each request reaches the module again; the static form serves callers
 * that already hold the Fragment.
 */
package net.solbeno.shortz.search.di;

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
    "KotlinInternalInJava"
})
public final class SearchModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final Provider<Fragment> fragmentProvider;

  public SearchModule_Companion_ProvideContextFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideContext(fragmentProvider.get());
  }

  public static SearchModule_Companion_ProvideContextFactory create(
      Provider<Fragment> fragmentProvider) {
    return new SearchModule_Companion_ProvideContextFactory(fragmentProvider);
  }

  public static Context provideContext(Fragment fragment) {
    // A null result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideContext(fragment));
  }
}
