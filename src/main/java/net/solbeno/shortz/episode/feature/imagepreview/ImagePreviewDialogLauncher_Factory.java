/*
 * Supplies ImagePreviewDialogLauncher objects for dependency injection. create() returns one
 * lazily built shared factory held by InstanceHolder, and each get() or newInstance() call
 * constructs a new launcher with no arguments.
 */
package net.solbeno.shortz.episode.feature.imagepreview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePreviewDialogLauncher_Factory implements Factory<ImagePreviewDialogLauncher> {
  @Override
  public ImagePreviewDialogLauncher get() {
    return newInstance();
  }

  public static ImagePreviewDialogLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImagePreviewDialogLauncher newInstance() {
    return new ImagePreviewDialogLauncher();
  }

  private static final class InstanceHolder {
    private static final ImagePreviewDialogLauncher_Factory INSTANCE = new ImagePreviewDialogLauncher_Factory();
  }
}
