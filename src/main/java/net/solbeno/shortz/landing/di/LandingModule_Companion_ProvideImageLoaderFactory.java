/*
 * Supplies an ImageLoader from the fragment itself rather than a Context. get resolves the
 * fragment on each call; the component wraps this factory in SingleCheck so that only one loader
 * is made.
 */
package net.solbeno.shortz.landing.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.media.api.ImageLoader;

@DaggerGenerated
public final class LandingModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Fragment> fragmentProvider;

  public LandingModule_Companion_ProvideImageLoaderFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(fragmentProvider.get());
  }

  public static LandingModule_Companion_ProvideImageLoaderFactory create(
      Provider<Fragment> fragmentProvider) {
    return new LandingModule_Companion_ProvideImageLoaderFactory(fragmentProvider);
  }

  public static ImageLoader provideImageLoader(Fragment fragment) {
    // checkNotNullFromProvides throws on a null module result, and that exception surfaces on the
    // first injection.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideImageLoader(fragment));
  }
}
