/*
 * Provides an ImageLoader built from a Fragment rather than a Context. It passes the Fragment from
 * its provider to ProfileModule.Companion.provideImageLoader and null-checks the result.
 */
package net.solbeno.shortz.profile.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.media.api.ImageLoader;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  /**
   * Because the input is a Fragment, any component using this factory must supply a Fragment
   * binding.
   */
  private final Provider<Fragment> fragmentProvider;

  public ProfileModule_Companion_ProvideImageLoaderFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(fragmentProvider.get());
  }

  public static ProfileModule_Companion_ProvideImageLoaderFactory create(
      Provider<Fragment> fragmentProvider) {
    return new ProfileModule_Companion_ProvideImageLoaderFactory(fragmentProvider);
  }

  public static ImageLoader provideImageLoader(Fragment fragment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideImageLoader(fragment));
  }
}
