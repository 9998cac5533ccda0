/*
 * Wraps the module's provideImageLoader. Unlike the other factories here, it depends on a Fragment
 * Provider, not a Context. DaggerSettingsComponent calls the static method with the fragment it
 * received in create.
 */
package net.solbeno.settings.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.media.api.ImageLoader;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Fragment> fragmentProvider;

  public SettingsModule_Companion_ProvideImageLoaderFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ImageLoader get() {
    // Each get reads the fragment again and calls the module; nothing is cached between calls.
    return provideImageLoader(fragmentProvider.get());
  }

  public static SettingsModule_Companion_ProvideImageLoaderFactory create(
      Provider<Fragment> fragmentProvider) {
    return new SettingsModule_Companion_ProvideImageLoaderFactory(fragmentProvider);
  }

  // A null result from the module raises NullPointerException here.
  public static ImageLoader provideImageLoader(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideImageLoader(fragment));
  }
}
