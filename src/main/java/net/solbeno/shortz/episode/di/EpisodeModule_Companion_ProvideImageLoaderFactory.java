/*
 * Turns the Fragment returned by fragmentProvider into an ImageLoader through
 * EpisodeModule.Companion.provideImageLoader.
 */
package net.solbeno.shortz.episode.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.media.api.ImageLoader;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  /**
   * Unlike the Context-based factories here, this one depends on a Fragment directly, the same
   * input ProvideContextFactory uses.
   */
  private final Provider<Fragment> fragmentProvider;

  public EpisodeModule_Companion_ProvideImageLoaderFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(fragmentProvider.get());
  }

  public static EpisodeModule_Companion_ProvideImageLoaderFactory create(
      Provider<Fragment> fragmentProvider) {
    return new EpisodeModule_Companion_ProvideImageLoaderFactory(fragmentProvider);
  }

  /**
   * A null ImageLoader from the module is refused with a NullPointerException at this call.
   */
  public static ImageLoader provideImageLoader(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideImageLoader(fragment));
  }
}
