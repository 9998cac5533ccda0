/*
 * Supplies an ImageLoader built from the Fragment itself, not from a Context, via
 * BrowseModule.Companion.provideImageLoader.
 */
package net.solbeno.shortz.browse.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.media.api.ImageLoader;

@DaggerGenerated
public final class BrowseModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Fragment> fragmentProvider;

  public BrowseModule_Companion_ProvideImageLoaderFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ImageLoader get() {
    // Each call reaches the module again. The component wraps this factory in SingleCheck, so
    // within one component the first ImageLoader is reused for later injections.
    return provideImageLoader(fragmentProvider.get());
  }

  public static BrowseModule_Companion_ProvideImageLoaderFactory create(
      Provider<Fragment> fragmentProvider) {
    return new BrowseModule_Companion_ProvideImageLoaderFactory(fragmentProvider);
  }

  public static ImageLoader provideImageLoader(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(BrowseModule.Companion.provideImageLoader(fragment));
  }
}
