/*
 * Builds MediaEnvImpl objects from a directory File provider and a provider of a String-to-File
 * map. Each get call reads both providers again and constructs a new instance, with no caching in
 * this factory.
 */
package net.solbeno.media.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaEnvImpl_Factory implements Factory<MediaEnvImpl> {
  private final Provider<File> externalDirProvider;

  // The map's type is the only thing that separates it from the directory binding; whatever map
  // the provider returns goes straight to the constructor.
  private final Provider<Map<String, File>> externalEnvProvider;

  public MediaEnvImpl_Factory(Provider<File> externalDirProvider,
      Provider<Map<String, File>> externalEnvProvider) {
    this.externalDirProvider = externalDirProvider;
    this.externalEnvProvider = externalEnvProvider;
  }

  @Override
  public MediaEnvImpl get() {
    // The directory is resolved before the map, and a new MediaEnvImpl is returned on every call.
    return newInstance(externalDirProvider.get(), externalEnvProvider.get());
  }

  public static MediaEnvImpl_Factory create(Provider<File> externalDirProvider,
      Provider<Map<String, File>> externalEnvProvider) {
    return new MediaEnvImpl_Factory(externalDirProvider, externalEnvProvider);
  }

  public static MediaEnvImpl newInstance(File externalDir, Map<String, File> externalEnv) {
    return new MediaEnvImpl(externalDir, externalEnv);
  }
}
