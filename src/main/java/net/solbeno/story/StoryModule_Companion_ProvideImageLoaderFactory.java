/*
 * Supplies an ImageLoader to Dagger from a Fragment rather than a Context, via
 * StoryModule.Companion.provideImageLoader.
 */
package net.solbeno.story;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.media.api.ImageLoader;

@DaggerGenerated
public final class StoryModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Fragment> fragmentProvider;

  public StoryModule_Companion_ProvideImageLoaderFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ImageLoader get() {
    // The Fragment is read from its provider at call time, so the loader is built for whichever
    // Fragment the graph supplies when get() runs.
    return provideImageLoader(fragmentProvider.get());
  }

  public static StoryModule_Companion_ProvideImageLoaderFactory create(
      Provider<Fragment> fragmentProvider) {
    return new StoryModule_Companion_ProvideImageLoaderFactory(fragmentProvider);
  }

  public static ImageLoader provideImageLoader(Fragment fragment) {
    // A null ImageLoader from the module method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideImageLoader(fragment));
  }
}
