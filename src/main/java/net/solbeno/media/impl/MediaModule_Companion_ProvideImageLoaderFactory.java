/*
 * Dagger's provider of ImageLoader: get() takes the Context from the held provider and passes it
 * to the static provideImageLoader, which calls MediaModule.Companion.provideImageLoader and fails
 * through checkNotNullFromProvides if that returns null. The factory keeps no instance, so each
 * get() builds a new ImageLoader unless the holder caches it.
 */
package net.solbeno.media.impl;

import android.content.Context;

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
public final class MediaModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public MediaModule_Companion_ProvideImageLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(contextProvider.get());
  }

  public static MediaModule_Companion_ProvideImageLoaderFactory create(
      Provider<Context> contextProvider) {
    return new MediaModule_Companion_ProvideImageLoaderFactory(contextProvider);
  }

  public static ImageLoader provideImageLoader(Context context) {
    return Preconditions.checkNotNullFromProvides(MediaModule.Companion.provideImageLoader(context));
  }
}
