/*
 * Sets the imageLoader field on an ImagePreviewDialog after the dialog is constructed. The
 * injector keeps a provider, and each time injectMembers runs it asks that provider for a loader
 * and assigns it through injectImageLoader.
 */
package net.solbeno.shortz.episode.feature.imagepreview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.media.api.ImageLoader;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImagePreviewDialog_MembersInjector implements MembersInjector<ImagePreviewDialog> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ImagePreviewDialog_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ImagePreviewDialog> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new ImagePreviewDialog_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ImagePreviewDialog instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Writes the field directly, so ImagePreviewDialog.imageLoader has to remain reachable from this
  // package; this method can be called on its own to set a specific loader without a provider.
  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialog.imageLoader")
  public static void injectImageLoader(ImagePreviewDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
