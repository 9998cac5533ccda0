/*
 * Supplies an ImageLoader from a Fragment through SearchModule.Companion.provideImageLoader. The
 * factory itself does not cache; the component wraps it in SingleCheck, so there get() reaches the
 * module once and later calls reuse that first loader.
 */
package net.solbeno.shortz.search.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.media.api.ImageLoader;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Fragment> fragmentProvider;

  public SearchModule_Companion_ProvideImageLoaderFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(fragmentProvider.get());
  }

  public static SearchModule_Companion_ProvideImageLoaderFactory create(
      Provider<Fragment> fragmentProvider) {
    return new SearchModule_Companion_ProvideImageLoaderFactory(fragmentProvider);
  }

  public static ImageLoader provideImageLoader(Fragment fragment) {
    // Throws NullPointerException when the module returns null, so the fragment never receives a
    // null ImageLoader.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideImageLoader(fragment));
  }
}
