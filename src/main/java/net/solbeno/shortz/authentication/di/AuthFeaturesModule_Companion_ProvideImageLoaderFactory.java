/*
 * Dagger factory that supplies an ImageLoader built from a Fragment rather than a Context. Each
 * get() resolves the Fragment provider and passes the Fragment to AuthFeaturesModule's companion
 * provideImageLoader, whose result is null-checked.
 */
package net.solbeno.shortz.authentication.di;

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
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Fragment> fragmentProvider;

  public AuthFeaturesModule_Companion_ProvideImageLoaderFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ImageLoader get() {
    // The Fragment is fetched on every call, so the loader is built from whatever Fragment the
    // provider currently returns.
    return provideImageLoader(fragmentProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideImageLoaderFactory create(
      Provider<Fragment> fragmentProvider) {
    return new AuthFeaturesModule_Companion_ProvideImageLoaderFactory(fragmentProvider);
  }

  public static ImageLoader provideImageLoader(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideImageLoader(fragment));
  }
}
