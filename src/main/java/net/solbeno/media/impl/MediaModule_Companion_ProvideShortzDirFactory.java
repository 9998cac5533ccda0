/*
 * Supplies a directory File by passing a provided Context to
 * MediaModule.Companion.provideShortzDir. Each get call runs the module method again, and a null
 * result causes an exception.
 */
package net.solbeno.media.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaModule_Companion_ProvideShortzDirFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public MediaModule_Companion_ProvideShortzDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // No caching here, so any side effects of the module method repeat on each call.
    return provideShortzDir(contextProvider.get());
  }

  public static MediaModule_Companion_ProvideShortzDirFactory create(
      Provider<Context> contextProvider) {
    return new MediaModule_Companion_ProvideShortzDirFactory(contextProvider);
  }

  public static File provideShortzDir(Context context) {
    // checkNotNullFromProvides ensures a null File from the module method fails fast with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(MediaModule.Companion.provideShortzDir(context));
  }
}
